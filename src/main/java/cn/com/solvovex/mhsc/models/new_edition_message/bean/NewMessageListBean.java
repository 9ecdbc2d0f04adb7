/*
 * Declares no members of its own, so it adds nothing to JsonBean.
 */
package cn.com.solvovex.mhsc.models.new_edition_message.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class NewMessageListBean extends JsonBean {
}
