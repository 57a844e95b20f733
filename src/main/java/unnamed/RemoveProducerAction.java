/*
 * Queued event that, when delivered to a ProducerTracker.Listener, reports the stored producer as
 * removed; toString puts the producer between two decoded text pieces.
 */
package unnamed;

import crypto.strings.StringDecoder;

public class RemoveProducerAction implements ListenerEventQueue.Event<ProducerTracker.Listener> {
    public final ProducerTracker.Producer value;

    public RemoveProducerAction(ProducerTracker.Producer value) {
        this.value = value;
    }

    @Override
    public void call(ProducerTracker.Listener observer) {
        observer.onProducerRemoved(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("PVCSeg"));
        // The producer's own toString fills the middle of the text, and a null value appends as
        // null.
        sb.append(value);
        sb.append(StringDecoder.decode("PVCSel"));
        return sb.toString();
    }

}
