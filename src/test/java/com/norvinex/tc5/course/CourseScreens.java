package com.norvinex.tc5.course;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvinex.tc5.AppTest;
import com.norvinex.tc5.R;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Test support of the course area. */
public abstract class CourseScreens extends AppTest {
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        // Takes the first fragment of that class; the unchecked cast holds because isInstance
        // checked it. Throws an AssertionError if there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (F) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The texts of the visible TextViews under v, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view hides its whole subtree, so children of a GONE or INVISIBLE parent are
        // skipped even if they are visible themselves.
        if (v.getVisibility() != View.VISIBLE) return;
        // EditTexts and Buttons are TextViews too, so their texts are counted.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The visible TextView under v showing exactly this text. */
    static TextView withText(View v, String text) {
        TextView t = find(v, text);
        assertNotNull("no view shows " + text + " in " + texts(v), t);
        return t;
    }

    /**
     * Depth-first, so this returns the first match in layout order, or null.
     */
    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The rows of the tree as its adapter makes them: each group, then the children of an expanded one. */
    static List<View> rows(ExpandableListView tree) {
        List<View> out = new ArrayList<>();
        ExpandableListAdapter a = tree.getExpandableListAdapter();
        for (int g = 0; a != null && g < a.getGroupCount(); g++) {
            // Views come fresh from the adapter, with no view to reuse, so they are not the views
            // on screen, though their listeners are the adapter's.
            out.add(a.getGroupView(g, tree.isGroupExpanded(g), null, tree));
            for (int c = 0; tree.isGroupExpanded(g) && c < a.getChildrenCount(g); c++) {
                // The last child is flagged as last, as the list itself would flag it.
                out.add(a.getChildView(g, c, c == a.getChildrenCount(g) - 1, null, tree));
            }
        }
        return out;
    }

    /** The rows of the list (without header and footer) as its adapter makes them. */
    static List<View> rows(ListView list) {
        List<View> out = new ArrayList<>();
        // A ListView's adapter wraps headers first and footers last, so only indices from the
        // header count up to count minus footers are data rows.
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.add(list.getAdapter().getView(i, null, list));
        }
        return out;
    }

    static List<String> texts(List<View> rows) {
        List<String> out = new ArrayList<>();
        // Empty texts leave double spaces that are collapsed: "a", "" and "b" join to "a  b" and
        // become "a b".
        for (View v : rows) out.add(String.join(" ", texts(v)).trim().replaceAll(" +", " "));
        return out;
    }

    /** The text of the latest toast, plain or with an icon (PhoneUtils). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast with a custom view (the icon kind) has no plain text, so its text comes from the
        // TextViews in its view. Returns null when no toast has been shown.
        return t == null ? null : t.getView() != null ? String.join("", texts(t.getView())) : ShadowToast.getTextOfLatestToast();
    }

    /** The enclosing view with this id (a list row) of the TextView under v that shows the text. */
    static View rowOf(View v, String text, int id) {
        View row = withText(v, text);
        while (row.getId() != id) row = (View) row.getParent();
        return row;
    }
}
