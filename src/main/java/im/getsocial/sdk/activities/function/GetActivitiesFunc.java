/*
 * Turns an ActivitiesQuery into an Observable list of ActivityPost by choosing a
 * CommunicationLayer request from the query's type. Post queries go to getActivities with the feed
 * as returned by ValidateFeedFunc. Comment queries go to getComments with the parent activity id.
 * The layer is resolved once in create and reused by every call.
 */
package im.getsocial.sdk.activities.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivitiesQueryAccessHelper;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;

import java.util.List;

public final class GetActivitiesFunc implements Func1<ActivitiesQuery, Observable<List<ActivityPost>>> {

    private final CommunicationLayer _communicationLayer;

    /**
     * Package-private, so code outside the package gets instances through create; a null layer is
     * rejected by the Check before the field is set.
     */
    GetActivitiesFunc(CommunicationLayer communicationLayer) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create GetActivitiesFunc with null communicationLayer");
        _communicationLayer = communicationLayer;
    }

    public static GetActivitiesFunc create(ComponentResolver componentResolver) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create GetActivitiesFunc with null componentResolver");

        CommunicationLayer communicationLayer = componentResolver.getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);

        return new GetActivitiesFunc(communicationLayer);
    }

    @Override
    public Observable<List<ActivityPost>> call(ActivitiesQuery query) {
        // The helper reads type, feed and parent id from the query, but the original query, not
        // the helper, is what the layer receives.
        ActivitiesQueryAccessHelper decorator = ActivitiesQueryAccessHelper.decorate(query);

        switch (decorator.getType()) {
            case POST:
                // Only the feed string returned by ValidateFeedFunc is sent, not the raw value
                // from the query.
                String feed = ValidateFeedFunc.create().call(decorator.getFeed());
                return _communicationLayer.getActivities(feed, query);

            case COMMENT:
                return _communicationLayer.getComments(decorator.getParentActivityId(), query);

            // Any type other than POST or COMMENT throws an unchecked exception at call time
            // rather than returning a failing Observable.
            default:
                throw new RuntimeException("Communication method in not implemented for content type: " + decorator.getType());
        }
    }
}
