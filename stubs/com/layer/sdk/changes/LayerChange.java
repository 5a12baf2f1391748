/* Stand-in for the chat service SDK (com.layer.sdk): one change to a conversation or message. */
package com.layer.sdk.changes;

import com.layer.sdk.messaging.LayerObject;

public class LayerChange {
    public enum Type { INSERT, UPDATE, DELETE }

    private final Type type;
    private final LayerObject.Type objectType;
    private final Object object;

    public LayerChange(Type t, LayerObject.Type o, Object obj) { type = t; objectType = o; object = obj; }

    public Type getChangeType() { return type; }
    public LayerObject.Type getObjectType() { return objectType; }
    public Object getObject() { return object; }
}
