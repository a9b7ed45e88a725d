/*
 * Sends prepared post content to the CommunicationLayer and returns an Observable of the created
 * ActivityPost. The content's type chooses the request: a POST goes to postActivity with the feed
 * as returned by ValidateFeedFunc, and a COMMENT goes to postComment under its parent activity id.
 * The layer comes from a ComponentResolver in create and is held for all later calls.
 */
package im.getsocial.sdk.activities.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.internal.ActivityPostContentInternal;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;

public final class PostActivityFunc implements Func1<ActivityPostContentInternal, Observable<ActivityPost>> {

    private final CommunicationLayer _communicationLayer;

    PostActivityFunc(CommunicationLayer communicationLayer) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create PostActivityFunc with null communicationLayer");
        _communicationLayer = communicationLayer;
    }

    public static PostActivityFunc create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create PostActivityFunc with null componentResolver");

        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);

        return new PostActivityFunc(communicationLayer);
    }

    @Override
    public Observable<ActivityPost> call(ActivityPostContentInternal contentToPost) {

        // The same content object is passed on whole in both branches; only the feed or parent id
        // is read from it here.
        switch (contentToPost.getType()) {
            case POST:
                String feed = ValidateFeedFunc.create().call(contentToPost.getFeed());
                return _communicationLayer.postActivity(feed, contentToPost);

            case COMMENT:
                return _communicationLayer.postComment(contentToPost.getParentActivityId(), contentToPost);

            // Unsupported types throw immediately instead of producing an Observable.
            default:
                throw new RuntimeException("Communication method in not implemented for content type: " + contentToPost.getType());
        }
    }
}
