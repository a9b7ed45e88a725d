/*
 * Builds an input row of an edit text and a post button, inflated from a layout and styled through
 * UiStyle. The button starts disabled, and afterTextChanged enables it only while the trimmed text
 * is non-empty. The keyboard's send action triggers the same click path as a tap.
 * setOnPostListener installs the click handler that hands the current text to the caller.
 */
package im.getsocial.sdk.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.temp.AssetButton;

public class InputContainer extends RelativeLayout implements TextWatcher, TextView.OnEditorActionListener {

    private EditText _postEditText;
    private AssetButton _postButton;

    public InputContainer(Context context) {
        super(context);
        init();
    }

    public InputContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public InputContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOnPostListener(final OnPostListener listener) {
        _postButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the untrimmed text and leaves the field as is; the caller clears it with
                // clearText once posting is done.
                listener.onPost(_postEditText.getText().toString());
            }
        });
    }

    public void setPostButtonEnabled(boolean enabled) {
        // This override holds only until the next edit, when afterTextChanged recomputes the
        // enabled state from the text.
        _postButton.setEnabled(enabled);
    }

    public void setHint(String hint) {
        _postEditText.setHint(hint);
    }

    public void clearText() {
        // Setting empty text fires afterTextChanged, which disables the post button again.
        _postEditText.setText("");
    }

    private void init() {
        View container = inflate(getContext(), R.layout.post_input_button_container, this);

        _postEditText = (EditText) findViewById(R.id.edit_text_post_comment);
        _postButton = (AssetButton) findViewById(R.id.button_post_comment);

        setStyles(container);
        setLogic();
    }

    private void setLogic() {
        // Starts disabled because the field starts empty, matching the rule afterTextChanged
        // enforces from then on.
        _postButton.setEnabled(false);
        _postEditText.addTextChangedListener(this);
        _postEditText.setOnEditorActionListener(this);
    }

    private void setStyles(View container) {
        UiStyle style = UiStyle.styleWith(getContext());

        style.setPostButtonStyle(_postButton);
        style.setPostInputStyle(_postEditText);
        style.setInputContainerStyle(container);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // Whitespace-only input such as "   " trims to empty, so the button stays disabled.
        _postButton.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The keyboard send action goes through callOnClick so it reaches the same listener as a
        // tap, and like a tap only while the button is enabled.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (_postButton.isEnabled()) _postButton.callOnClick();
            // Returns true even when the button is disabled, so the send action is consumed and
            // the keyboard does not apply its default handling.
            return true;
        }
        return false;
    }

    public interface OnPostListener {
        void onPost(String text);
    }

}
