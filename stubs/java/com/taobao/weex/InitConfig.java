// Stand-in for the Weex SDK (com.taobao.android:weex_sdk), which no registry serves. Weex is a
// JavaScript page engine and renderer, which is not rebuilt here: this is a plain stand-in that
// lets the app's code run. It holds the adapters handed to the engine.
package com.taobao.weex;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;

public class InitConfig {
    private final IWXHttpAdapter httpAdapter;
    private final IWXImgLoaderAdapter imgAdapter;

    IWXHttpAdapter getHttpAdapter() {
        return httpAdapter;
    }

    private InitConfig(Builder builder) {
        this.httpAdapter = builder.httpAdapter;
        this.imgAdapter = builder.imgAdapter;
    }

    public static class Builder {
        private IWXHttpAdapter httpAdapter;
        private IWXImgLoaderAdapter imgAdapter;

        public Builder setHttpAdapter(IWXHttpAdapter httpAdapter) {
            this.httpAdapter = httpAdapter;
            return this;
        }

        public Builder setImgAdapter(IWXImgLoaderAdapter imgAdapter) {
            this.imgAdapter = imgAdapter;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(this);
        }
    }
}
