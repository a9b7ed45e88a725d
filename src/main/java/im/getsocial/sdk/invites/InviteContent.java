/*
 * Holds an invite's subject, text, image URL and bitmap, fixed once built. The constructor is
 * package-private, so code outside the package gets instances through createBuilder. It sets any
 * of the four values on the Builder and then calls build.
 */
package im.getsocial.sdk.invites;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

/**
 * Immutable content of an invite: what the app passes to sendInvite to override the configured
 * content, and what a channel plugin receives to present. Every field may be null.
 */
public class InviteContent {

  @Nullable
  private final String _subject;
  @Nullable
  private final String _text;
  @Nullable
  private final String _imageUrl;
  @Nullable
  private final Bitmap _image;

  /**
   * Stores the references as given; the Bitmap is the caller's own object, not a copy.
   */
  InviteContent(@Nullable String subject, @Nullable String text, @Nullable String imageUrl, @Nullable Bitmap image) {
    _subject = subject;
    _text = text;
    _imageUrl = imageUrl;
    _image = image;
  }

  public static Builder createBuilder() {
    return new Builder();
  }

  @Nullable
  public String getSubject() {
    return _subject;
  }

  @Nullable
  public String getText() {
    return _text;
  }

  @Nullable
  public String getImageUrl() {
    return _imageUrl;
  }

  @Nullable
  public Bitmap getImage() {
    return _image;
  }

  public static class Builder {
    @Nullable
    private String _subject;
    @Nullable
    private String _text;
    @Nullable
    private String _imageUrl;
    @Nullable
    private Bitmap _image;

    Builder() {
    }

    /**
     * Each setter replaces the earlier value, null included, and returns the same builder so that
     * calls can be chained.
     */
    public Builder withSubject(@Nullable String subject) {
      _subject = subject;
      return this;
    }

    public Builder withText(@Nullable String text) {
      _text = text;
      return this;
    }

    public Builder withImageUrl(@Nullable String imageUrl) {
      _imageUrl = imageUrl;
      return this;
    }

    public Builder withImage(@Nullable Bitmap image) {
      _image = image;
      return this;
    }

    /**
     * Can be called more than once; each call makes a new InviteContent from the builder's current
     * values, and a builder with nothing set gives one whose fields are all null.
     */
    public InviteContent build() {
      return new InviteContent(_subject, _text, _imageUrl, _image);
    }
  }
}
