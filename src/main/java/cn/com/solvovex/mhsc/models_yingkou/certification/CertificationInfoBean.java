/*
 * Carries the HTML string that CertificationStartActivity renders, parsed from JSON through
 * JsonBean.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CertificationInfoBean extends JsonBean{
//		mbnr：模板html
		String mbnr;
		public String getMbnr() {
			return mbnr;
		}
		public void setMbnr(String mbnr) {
			this.mbnr = mbnr;
		}
}
