package com.solvovex.framework.workFlow;

/**
 * Base class of the business access objects that ASO, ATO and WSO create through newACO.
 */
public abstract class ACO extends AbstractBusinessSupport
{
}
