package com.solvovex.framework.dwPrint.absoultePrint;

import com.solvovex.framework.exception.AppException;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One printed page laid out from text lines: characters are placed left to right from the top
 * left, rows go down by their line height, box-drawing characters become lines, #POINT marks and
 * picture lines are kept with their positions.
 */
public class Page
{
	private static final String HORIZONTAL = "─┌┬┐├┼┤└┴┘";

	private static final String VERTICAL = "│├┼┤";

	private static final Pattern PICTURE = Pattern.compile("#(\\w+)\\{(.*)\\}");

	private double x = 0;

	private double y = 0;

	private double contentWidth = 0;

	private double contentHeight = 0;

	private Hline hline = new Hline(0);

	private final Vline vline = new Vline();

	private final ArrayList<PrintLine> lines = new ArrayList<PrintLine>();

	private final ArrayList<PrintChar> chars = new ArrayList<PrintChar>();

	private final ArrayList<PrintPic> pics = new ArrayList<PrintPic>();

	private final ArrayList<Point> points = new ArrayList<Point>();

	public void addChar(String fontType, int fontSize, double charWidth, double doubleCharWidth, double lineHeight, char c)
			throws AppException
	{
		double width = AbsolutePrintUtil.isChinese(c) || c >= 0x2500 && c < 0x2580 ? doubleCharWidth : charWidth;
		double midY = y + lineHeight / 2;
		if (HORIZONTAL.indexOf(c) >= 0)
		{
			double start = "┌├└".indexOf(c) >= 0 ? x + width / 2 : x;
			double end = "┐┤┘".indexOf(c) >= 0 ? x + width / 2 : x + width;
			hline.setY(midY);
			hline.add(start, end);
		}
		if (VERTICAL.indexOf(c) >= 0)
		{
			lines.add(new PrintLine(x + width / 2, y, x + width / 2, y + lineHeight));
		}
		if ("┌┬┐└┴┘".indexOf(c) >= 0)
		{
			vline.add(x + width / 2, midY, c);
		}
		if (HORIZONTAL.indexOf(c) < 0 && VERTICAL.indexOf(c) < 0 && c != ' ')
		{
			chars.add(new PrintChar(fontSize, fontType, width, lineHeight, y, x, c));
		}
		x += width;
		contentWidth = Math.max(contentWidth, x);
		contentHeight = Math.max(contentHeight, y + lineHeight);
	}

	public void addPoint(String name, double w, double h, double lineHeight)
	{
		points.add(new Point(name, x, y + lineHeight, w, h));
	}

	/** A picture line such as #PIC{base64}: the picture is placed at the current position. */
	public void addPic(String line)
	{
		Matcher m = PICTURE.matcher(line);
		if (m.find())
		{
			String type = m.group(1);
			boolean background = "BackGroundPic".equals(type);
			pics.add(new PrintPic(background ? 0 : x, background ? 0 : y, 0, 0, m.group(2), type));
		}
	}

	/** Ends the current row and starts the next one lineHeight lower. */
	public void changeRow(double lineHeight)
	{
		hline.addExistHline();
		lines.addAll(hline.gethPrintLineList());
		y += lineHeight;
		x = 0;
		hline = new Hline(y);
		contentHeight = Math.max(contentHeight, y);
	}

	public double getPageContentWidth()
	{
		return contentWidth;
	}

	public double getPageContentHeight()
	{
		return contentHeight;
	}

	public ArrayList<PrintChar> getPrintCharList()
	{
		return chars;
	}

	public ArrayList<PrintLine> getPrintLineList()
	{
		ArrayList<PrintLine> all = new ArrayList<PrintLine>(lines);
		all.addAll(vline.getvPrintLineList());
		return all;
	}

	public ArrayList<PrintPic> getPrintPicList()
	{
		return pics;
	}

	public ArrayList<Point> getPointList()
	{
		return points;
	}
}
