package com.solvovex.framework.dwPrint.absoultePrint;

/**
 * A named position (#POINT) on a printed page, with the width and height given for it.
 */
public class Point
{
	private String name;

	private double x;

	private double y;

	private double w;

	private double h;

	public Point(String name, double x, double y, double w, double h)
	{
		this.name = name;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public String getName()
	{
		return name;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public void setY(double y)
	{
		this.y = y;
	}

	public double getW()
	{
		return w;
	}

	public double getH()
	{
		return h;
	}
}
