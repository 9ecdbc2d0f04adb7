// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry serves: a push service, so a plain
// stand-in.
// Hears how setting an alias ended (0 = set).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
