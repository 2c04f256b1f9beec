// Stand-in for support-v4's Fragment type (not served here). ARouter's route processor looks the type up and
// fails without it; the app has no support-v4 fragments.
package android.support.v4.app;

public class Fragment {
}
