package com.solvovex.framework.workFlow;

/**
 * Base class of the business access objects that ASO, ATO and WSO create through newAPO.
 */
public abstract class APO extends AbstractBusinessSupport
{
}
