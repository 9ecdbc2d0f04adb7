/*
 * Handles a debug request by forwarding to a JSP page that shows the called business method name
 * and the JSP path. Apart from choosing that page, the controller does no work of its own.
 */
package com.solvovex.framework.debugModeLocation;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * <p>显示当前方法及jsp调用位置</p>
 *
 */
public class debugModeLocationController extends BizDispatchControler {
    public debugModeLocationController() {
    }

    /**
     * <p>显示调用的业务方法名和jsp路径</p>
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     * @param dataObject DataObject
     * @return ModelAndView jsp路径
     * @throws Exception 异常
     */
    public ModelAndView showLocation(HttpServletRequest request,
                                     HttpServletResponse response,
                                     DataObject dataObject) throws
            Exception {

        // The request and response are not used here. Only dataObject is passed on to forward,
        // along with DEFAULT_BIZ and the fixed page path, and the resulting view is returned
        // unchanged.
        ModelAndView modelAndView = forward(GlobalNames.DEFAULT_BIZ,
                                            "/jsp/debugModeLocation/showLocationAndJspPath.jsp",
                                            dataObject);
        return modelAndView;
    }

}
