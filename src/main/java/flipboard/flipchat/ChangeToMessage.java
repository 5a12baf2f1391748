package flipboard.flipchat;

import com.layer.sdk.changes.LayerChange;

import rx.b.f;

final class ChangeToMessage implements f {
    @Override
    public final Object call(Object obj) {
        return ((LayerChange) obj).getObject();
    }
}
