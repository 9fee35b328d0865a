/*
 * Builds a fixed table telling EventBus which methods of each listed subscriber class receive
 * events, which event type each takes and on which thread it runs, so the library can read them
 * from this table instead of using reflection. The static initializer runs once when the class
 * loads and passes every entry through putIndex into one shared HashMap keyed by subscriber class.
 * getSubscriberInfo only reads that map. Nothing writes the map after class initialization, so
 * this table must be edited whenever a subscriber method is added, renamed or removed.
 */
package org.greenrobot.eventbus;

import com.norvinex.tc5.bean.EvenBusBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's index interface. The bus asks it about one class at a time while
 * registering a subscriber, and treats a null answer as meaning that class is not indexed.
 */
public class EventBusTestsIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, not by any supertype, because HashMap lookups compare
     * Class objects. A subclass therefore has no entry unless it is listed itself.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must stay the first statement of the block: every putIndex call below writes into this
        // map, and calling putIndex before the map is assigned would throw a NullPointerException.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry pairs a class with an array of its subscriber methods. A name must match a
        // method declared in that class exactly, and that method must take the listed event type
        // as its only parameter, because the library finds the method by name and parameter type.
        // ThreadMode.MAIN delivers the event on the Android main thread. The true argument is the
        // shouldCheckSuperclass flag.
        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.personal.PersonalLoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishIfLoginSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        // SmsReceiver listens for plain String events, as BaseFragment and BaseActivity do further
        // down; every other entry takes EvenBusBean. Delivery is chosen by the parameter type, so
        // a posted String reaches each registered method listed with String.
        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.receiver.SmsReceiver.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", String.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.personal.BindInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxLoginOk", EvenBusBean.class, ThreadMode.MAIN),
        }));

        // The same method name can appear in many classes, e.g. finishIfLoginSuccess here and in
        // the other login and registration screens. Each class still needs its own entry because
        // each one declares its own method.
        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudleFive.LoginCodeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishIfLoginSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.main.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxStopRipple", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudleFive.FragmentDingdan.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxChargeSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudleFive.FragmentFive.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishIfLoginSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.personal.PersonalInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("modifyOk", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.kecheng.FragmentDetail.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxPurchesOk", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudleFive.LoginPwdActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishIfLoginSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.main.PersonalFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishIfLoginSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        // Base classes are indexed too, so when registration walks up from a subclass it can find
        // onMessageEvent here. A subclass that declares its own subscriber methods still needs its
        // own entry.
        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.base.BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", String.class, ThreadMode.MAIN),
        }));

        // A class with several subscriber methods lists all of them in one array. All eight of
        // these take EvenBusBean, so a single posted EvenBusBean invokes each of them on a
        // registered instance; the event type alone does not tell them apart.
        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.exam.RealExamFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxChargeSuccess", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxChangeTextSize", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxCleanAnswer", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxCleanAnswerSubJudge", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxCleanAnswerMind", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshAdapter", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxRequestUpdateAndJump", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxRequestUpdate", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudleFive.RegistActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishIfLoginSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        // StartExamActivity and RealExamFragment both list refreshAdapter with EvenBusBean, so one
        // post reaches both if instances of both are registered.
        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudleOne.StartExamActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("qiehuanExam", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("postExam", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("saveExamAnswer", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("saveExamChakanJiexi", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("datiTiaozhuan", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshAdapter", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.charge.VipChargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxMsgRequestHideTmp", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.exam.SearchExamFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxRefresh", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudleFive.LoginWeixinActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishIfLoginSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudleOne.FragmentOne.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxChargeSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.personal.CollectionSubjectDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxRequestShiTiCollect", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.personal.RegistLoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishIfLoginSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.exam.ExamSingleTypeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxFreshScroreEtc", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxChooseSecond", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.exam.SearchPapersFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxRefresh", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.main.TestFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxChargeSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudleFour.FragmentTwo.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxChargeSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.question.QuestionDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxModifyPwd", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxPurchesOk", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.povly.PolyvCurriculumFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxPurchesOk", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.povly.PolyvSummaryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxPurchesOk", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.exam.TikuEntryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxChooseSecond", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.exam.RealExamActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxRequestUpdateAndJump", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxRequestUpdate", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxRequestShiTiCollect", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.main.TikuFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxSubFresh", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxToSelectFrag", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxNeedBack", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudlePublic.MainNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxJumpTab0", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxJumpTab1", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxJumpTab2", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.personal.PersonalRegistActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishIfLoginSuccess", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.WebActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshdaijinquan", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.exam.FastPricticeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishExam", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fentatix.MoudleOne.StartExamFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxChangeTextSize", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.main.PersonalFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxUpdateUser", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("rxMsgX", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.povly.PolyvPlayerViewPagerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("rxStudyOk", EvenBusBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.base.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMessageEvent", String.class, ThreadMode.MAIN),
        }));

        // Last entry. The block registers 40 classes and each appears once, so no later put
        // replaces an earlier one.
        putIndex(new SimpleSubscriberInfo(com.norvinex.tc5.features.exam.ExamScoreResultActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("saveCollect", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("cancelCollect", EvenBusBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("finishExam", EvenBusBean.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Uses the class that the info object reports as the key, so the class named in each
     * SimpleSubscriberInfo is also the key used for lookups.
     */
    private static void putIndex(SubscriberInfo info) {
        // put replaces any existing value, so registering the same class twice would keep only the
        // later method list.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by the library with one class at a time. It returns either the stored entry or null,
     * and null means this exact class has no entry in the table.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Example: RealExamFragment.class yields its eight-method entry, while a subclass of
        // BaseActivity that is not listed above yields null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
