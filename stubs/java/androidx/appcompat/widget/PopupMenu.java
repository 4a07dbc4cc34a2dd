// Stand-in for androidx.appcompat.widget.PopupMenu, which no registry here serves: the framework's
// PopupMenu with the listener type that MainActivity implements.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {

    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    public interface OnMenuItemClickListener extends android.widget.PopupMenu.OnMenuItemClickListener {
    }
}
