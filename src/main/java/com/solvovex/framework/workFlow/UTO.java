package com.solvovex.framework.workFlow;

/**
 * User-task object: the business methods behind a process task's page, called by name through
 * doMethod inside a transaction.
 */
public abstract class UTO extends BPO
{
}
