/* Stand-in for the chat service SDK (com.layer.sdk): a batch of changes delivered together. */
package com.layer.sdk.changes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayerChangeEvent {
    private final List<LayerChange> changes;

    public LayerChangeEvent(List<LayerChange> changes) {
        this.changes = Collections.unmodifiableList(new ArrayList<>(changes));
    }

    public List<LayerChange> getChanges() { return changes; }
}
