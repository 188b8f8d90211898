// Stand-in for the TopOn (AnyThink) load error com.anythink.core.api.AdError (only getDesc() is used).
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "code[" + code + "] desc[" + desc + "]";
    }
}
