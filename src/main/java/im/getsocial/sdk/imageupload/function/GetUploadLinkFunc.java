/*
 * Turns a Boolean flag into an upload URL. A false flag gives one null emission, and a true flag
 * asks the communication layer for an upload URL for the stored ids and purpose. The static
 * factory takes the communication layer from the component resolver and hands it to the
 * constructor, which rejects null arguments.
 */
package im.getsocial.sdk.imageupload.function;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.imageupload.internal.Purpose;

import java.util.ArrayList;
import java.util.List;

public class GetUploadLinkFunc implements Func1<Boolean, Observable<String>> {

  private final CommunicationLayer _communicationLayer;
  private final Purpose _purpose;
  private final List<String> _ids;

  GetUploadLinkFunc(CommunicationLayer communicationLayer, List<String> ids, Purpose purpose) {
    Check.Argument.is(Check.notNull(communicationLayer), "Can not create GetUploadLinkFunc with null communicationLayer");
    Check.Argument.is(Check.notNull(ids), "Can not create GetUploadLinkFunc with null ids(use empty array instead)");
    Check.Argument.is(Check.notNull(purpose), "Can not create GetUploadLinkFunc with null purpose");

    this._communicationLayer = communicationLayer;
    // Copies the list so that later changes to the caller's list do not change which ids are
    // requested.
    this._ids = new ArrayList<>(ids);
    this._purpose = purpose;
  }

  public static GetUploadLinkFunc create(ComponentResolver componentResolver, List<String> ids,
      Purpose purpose) {
    Check.Argument.is(Check.notNull(componentResolver),
        "Can not create GetUploadLinkFunc with null componentResolver");

    CommunicationLayer communicationLayer = componentResolver.getComponent(
        SharedComponentIdentifiers.COMMUNICATION_LAYER);
    return new GetUploadLinkFunc(communicationLayer, ids, purpose);
  }

  @Override
  public Observable<String> call(Boolean allow) {
    // Skips the network request entirely and emits a single null rather than an error.
    if (!allow) {
      return Observable.just(null);
    }

    return _communicationLayer.getUploadUrl(_ids, _purpose);
  }
}
