/*
 * Wraps the reply to an authentication request; classOfT tells the MessageWrapper base to read the
 * body as a WrapperBody.
 */
package cn.com.solvovex.mhsc.socket.authentic;

import cn.com.solvovex.mhsc.socket.message.MessageWrapper;
import cn.com.solvovex.mhsc.socket.message.WrapperBody;

/**
 * 认证的回复：errorcode为0时认证通过
 */
public class AuthWrapper extends MessageWrapper<WrapperBody> {
    @Override
    protected Class<WrapperBody> classOfT() {
        return WrapperBody.class;
    }
}
