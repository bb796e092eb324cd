package com.weldazo.commonlib;

import com.weldazo.util.bo.UsageBO;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.util.service.UsageCounterHandler;
import com.weldazo.util.service.UsageResetHandler;
import com.weldazo.util.service.UtilHandler;

/**
 * Runs a UT action by name on the request stored in UtilDataModel and stores its answer there.
 */
public class ActionManager {
	private static final ActionManager s_actionManager = new ActionManager();

	public static ActionManager getActionManager() {
		return s_actionManager;
	}

	/**
	 * cnm_CRSM reads a SIM record, cnm_IMETER a usage counter (mode 0), imeter_CS_unsolic stops
	 * (1) or starts (2) the unsolicited reports or resets (3) the counter.
	 * 
	 * @return true when the UT answered without error
	 */
	public boolean performAction(String actionName) {
		UtilDataModel model = UtilDataModel.getUTIlDataModelInstance();
		if (actionName.equals("cnm_CRSM")) {
			UtilBO request = model.getUtilInfo();
			UTResponse response = new UtilHandler().getUTResponse(request.getFileId(),
					request.getCommand(), request.getP1(), request.getP2(), request.getP3());
			model.setCRSMResponse(answer(response));
			return answer(response) != null;
		}
		UsageBO request = model.getUsageInfo();
		if (actionName.equals("cnm_IMETER")) {
			UsageCounterHandler handler = new UsageCounterHandler();
			UTResponse response = request.getCounter().equalsIgnoreCase("PS") ? handler
					.getDataCounter() : handler.getCallCounter();
			model.setImeterResponse(answer(response));
			return answer(response) != null;
		}
		if (actionName.equals("imeter_CS_unsolic")) {
			if (request.getMode().equals("1")) {
				new UsageCounterHandler().disableIMETERUnsolic(request.getCounter());
				return !ConstantClass.Check_IMETER_unsolic;
			}
			if (request.getMode().equals("2")) {
				new UsageCounterHandler().enableIMETERUnsolic(request.getCounter());
				return ConstantClass.Check_IMETER_unsolic;
			}
			UsageResetHandler handler = new UsageResetHandler();
			return answer(request.getCounter().equalsIgnoreCase("PS") ? handler.getResetData()
					: handler.getResetCall()) != null;
		}
		return false;
	}

	private static String answer(UTResponse response) {
		return response == null || response.hasErrors() ? null : (String) response.getResponse();
	}
}
