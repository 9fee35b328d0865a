package com.norvinex.tc5.features.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.features.exam.TikuEntryFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库 container. Its child screens move through it: forward() shows the next chooser over the
 * current one, back() returns to the one below, and checkToExam() shows a subject's exam home,
 * after which the choosers under it are dropped. It starts on the entry (first-level classes).
 */
public class TikuFragment extends BaseFragment {
    /**
     * The child fragments from bottom to top; only the top one is shown.
     */
    private final List<Fragment> stack = new ArrayList<>();
    /**
     * Set by checkToExam and cleared by the first "tiku_frag_transaction_ok" event; while it is
     * false, that event changes nothing.
     */
    private boolean dropBelowTop;

    @Override
    public int getContentView() {
        return R.layout.frag_tiku;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stack is a field, so it outlives a re-created view of this same instance; the entry
        // is added only the first time.
        if (stack.isEmpty()) {
            forward(new TikuEntryFragment(), "root");
        }
    }

    /**
     * Shows fragment over the current screen. A tag already in the stack first goes back to below
     * that screen, so each tag is shown once.
     */
    public void forward(Fragment fragment, String tag) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // A matching tag at index i removes every screen from the top down to i. For example,
        // [root, a, b] with forward(x, "a") becomes [root, x].
        for (int i = 0; i < stack.size(); i++) {
            if (tag.equals(stack.get(i).getTag())) {
                while (stack.size() > i) {
                    ft.remove(stack.remove(stack.size() - 1));
                }
                break;
            }
        }
        // Hidden rather than removed, so the screen below keeps its state for back().
        if (!stack.isEmpty()) {
            ft.hide(stack.get(stack.size() - 1));
        }
        ft.add(R.id.tiku_container, fragment, tag);
        stack.add(fragment);
        // Does not throw after the state is saved, but the change may then be lost.
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows the exam home of the chosen subject; the choosers below it go once it is created
     * (rxSubFresh).
     */
    public void checkToExam(Fragment fragment, String tag) {
        dropBelowTop = true;
        forward(fragment, tag);
    }

    /**
     * Goes back to the screen below the top one; the bottom screen stays.
     */
    public void back() {
        // With fewer than two screens nothing happens, so the bottom screen always stays.
        if (stack.size() < 2) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .remove(stack.remove(stack.size() - 1))
                .show(stack.get(stack.size() - 1))
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxSubFresh(EvenBusBean bean) {
        if (!bean.isTag("tiku_frag_transaction_ok") || !dropBelowTop) {
            return;
        }
        dropBelowTop = false;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Removes from the bottom, so only the top (the exam home) remains. For example, [root, a,
        // exam] becomes [exam], after which back() does nothing.
        while (stack.size() > 1) {
            ft.remove(stack.remove(0));
        }
        ft.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxToSelectFrag(EvenBusBean bean) {
        if (bean.isTag("tiku_to_select")) {
            // If "root" is still in the stack, everything from it upward is replaced by a new
            // entry.
            forward(new TikuEntryFragment(), "root");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxNeedBack(EvenBusBean bean) {
        if (bean.isTag("tiku_need_back")) {
            back();
        }
    }
}
