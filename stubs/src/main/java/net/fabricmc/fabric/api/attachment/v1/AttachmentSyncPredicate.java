// Stand-in for Fabric API's AttachmentSyncPredicate (client and server share one process, so nothing is sent).
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentSyncPredicate {
    static AttachmentSyncPredicate all() { return new AttachmentSyncPredicate() { }; }
}
