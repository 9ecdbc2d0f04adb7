/*
 * Writes a prompt to the system debug log with a lane tag in front, only while debug mode is on;
 * otherwise it does nothing.
 */
package com.solvovex.framework.taglib.lanePrompt;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.plugin.DebugModeConfig;

/**
 * 泳道提示：调试模式下把流程引擎的处理步骤写入跟踪日志。
 */
public class LanePromptUtil
{
	public static void promptToTrace(String prompt) throws AppException
	{
		if (DebugModeConfig.getDebugMode())
		{
			LogHandler.saveSystemDebug("[泳道提示]" + prompt);
		}
	}
}
