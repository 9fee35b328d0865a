package com.norvinex.tc5.engine;

import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.StorageUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a signed request: the given key/value pairs plus iden, type (device model) and
 * token = sign(iden).
 */
public class ParamGenerator {
    private final BaseActivity activity;

    public ParamGenerator(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * @param keyValues key, value, key, value, ...
     */
    public Map<String, String> genParam(StorageUser user, String... keyValues) {
        String iden = activity.getDeviceToken();
        Map<String, String> params = new HashMap<>();
        // Pairs are read two at a time; an odd last key without a value is skipped. Example: ("a",
        // "1", "b") puts only a=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // Added after the caller's pairs, so these keys override any the caller passed.
        params.put("iden", iden);
        params.put("type", activity.getDeviceModel());
        params.put("token", activity.getParamSign(iden));
        return params;
    }
}
