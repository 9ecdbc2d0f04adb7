/*
 * Parses a print message into pages of positioned characters, lines and pictures, then renders
 * those pages as PDF bytes, LODOP print commands or an HTML preview. The constructor splits the
 * message on "~n" and reads each line in turn: picture lines go to the current Page, a "~chpg"
 * line starts a new Page, and any other line has its font and line-height controls read before
 * dealWithOneLine lays out its characters and #POINT markers. Font type, size and line height
 * carry over from line to line until a line sets them again. The three generators only read
 * pageList, so after construction they can be called in any order.
 */
package com.solvovex.framework.dwPrint.absoultePrint;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.MathUtil;
import com.itextpdf.text.pdf.codec.Base64;
import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按绝对位置打印字符串
 * <p>
 * 将打印报文解析为按页排列的字符、画线和图片，并生成PDF、LODOP打印命令或HTML预览
 * </p>
 */
public class AbsolutePositionPrint
{
	/**
	 * A4 portrait size in PDF points; content offsets are measured from the top, so the PDF code
	 * subtracts them from this height because PDF's origin is bottom-left.
	 */
	private float g_pdf_page_height = 841.8898F;//pdf页面高度
	private float g_pdf_page_width = 595.2756F;//pdf页面宽度
	/**
	 * Page that parsing currently writes to; genPrintContent calls addPage first, so this initial
	 * instance is replaced and never reaches pageList.
	 */
	private Page currentPage = new Page();
	private ArrayList<Page> pageList = new ArrayList<Page>();

	/**
	 * The whole message is parsed here, so a malformed control word fails construction with
	 * AppException before any output is generated.
	 */
	public AbsolutePositionPrint(String printContent) throws AppException
	{
		genPrintContent(printContent);
	}

	private void addPage()
	{
		Page p = new Page();
		pageList.add(p);
		currentPage = p;
	}

	/**
	 * Writes each character separately at its own absolute position; one BaseFont (STSong-Light,
	 * UniGB-UCS2-H, not embedded) is used for every character, so only the size changes per
	 * character and the PrintChar font type is not applied. An empty list returns before the font
	 * is created.
	 */
	private Document addPrintCharToDocument(ArrayList<PrintChar> printCharList, Document document,
			PdfWriter pdfWriter) throws AppException
	{
		try
		{
			if (printCharList.size() < 1)
			{
				return document;
			}
			// 向pdf中写入文本
			BaseFont baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
			PdfContentByte cb = pdfWriter.getDirectContent();
			cb.beginText();
			for (int i = 0; i < printCharList.size(); i++)
			{
				PrintChar pc = printCharList.get(i);
				int fontSize = pc.getFontSize();
				float topOffset = (float) pc.getTopOffset();
				float leftOffset = (float) pc.getLeftOffset();
				// Font height is cut to a whole number before use, e.g. a top of 20 and a height
				// of 14.6 give y = 841.8898 - 20 - 14 = 807.8898.
				int fontHeight = (int) AbsolutePrintUtil.getFontHeight(fontSize);
				float x = leftOffset;
				// pdf坐标原点在左下角：pdf_page_height-top-fontHeight
				float y = g_pdf_page_height - topOffset - fontHeight;
				// Concatenating with "" turns the char into the String that showTextAligned needs.
				String str = pc.getWord() + "";
				cb.setFontAndSize(baseFont, fontSize);
				// 无缩放处理
				cb.showTextAligned(Element.ALIGN_LEFT, str, x, y, 0);
			}
			cb.endText();
			return document;
		}
		catch (IOException e)
		{
			throw new AppException(e);
		}
		catch (DocumentException e)
		{
			throw new AppException(e);
		}
	}

	/**
	 * Strokes each segment on its own, flipping both y values against the page height; a line
	 * width of 0 asks the PDF viewer for its thinnest line.
	 */
	private Document addPrintLineToDocument(ArrayList<PrintLine> printLineList, Document document,
			PdfWriter pdfWriter)
	{
		if (printLineList.size() < 1)
		{
			return document;
		}
		PdfContentByte pcb = pdfWriter.getDirectContent();
		// 向pdf中写入画线
		pcb.setLineWidth(0);
		for (int i = 0; i < printLineList.size(); i++)
		{
			PrintLine l = printLineList.get(i);
			float x1 = (float) l.getX1();
			float x2 = (float) l.getX2();
			float y1 = (float) l.getY1();
			float y2 = (float) l.getY2();
			pcb.moveTo(x1, g_pdf_page_height - y1);
			pcb.lineTo(x2, g_pdf_page_height - y2);
			pcb.stroke();
		}
		return document;
	}

	/**
	 * Draws pictures in one of two ways: a width or height of -1 stretches the image over a
	 * template the size of the page content area, otherwise the image is scaled to its own size at
	 * its own position. Decode or image-read failures are rethrown as AppException.
	 */
	private Document addPrintPicToDocument(ArrayList<PrintPic> printPicList, Document document,
			PdfWriter pdfWriter, double templateWidth, double templateHeight) throws AppException
	{
		try
		{
			if (printPicList.size() < 1)
			{
				return document;
			}
			PdfContentByte pcb = pdfWriter.getDirectContent();
			// 向pdf中写图片
			for (int i = 0; i < printPicList.size(); i++)
			{
				PrintPic p = printPicList.get(i);
				float left = (float) p.getLeftOffset(); // 左偏移量
				float top = (float) p.getTopOffset(); // 上偏移量
				float width = (float) p.getWidth(); // 宽度
				float height = (float) p.getHeight(); // 高度
				String base64 = p.getBase64Str();
				if (width == -1 || height == -1)
				{
					// 使用模板缩放图片,将图片拉伸至模板页面大小
					top = (float) (g_pdf_page_height - top - templateHeight);
					// 将base64字符串解码获得字节数组
					byte[] pic = Base64.decode(base64);
					PdfTemplate template = pcb.createTemplate((float) templateWidth,
							(float) templateHeight);
					Image img = Image.getInstance(pic);
					img.setAbsolutePosition(0, 0);
					img.scaleAbsoluteHeight((float) templateHeight);
					// The width comes from the page-width field, not templateWidth; the caller
					// passes the same page width, so the two agree.
					img.scaleAbsoluteWidth(g_pdf_page_width);
					template.addImage(img);
					pcb.addTemplate(template, left, top);
				}
				else
				{
					// 按指定的宽度和高度设置图片
					top = g_pdf_page_height - top - height;
					// 将base64字符串解码获得字节数组
					byte[] pic = Base64.decode(base64);
					Image img = Image.getInstance(pic);
					img.setAbsolutePosition(left, top);
					img.scaleAbsoluteHeight(height);
					img.scaleAbsoluteWidth(width);
					pcb.addImage(img);
				}
			}
			return document;
		}
		catch (BadElementException e)
		{
			throw new AppException(e);
		}
		catch (MalformedURLException e)
		{
			throw new AppException(e);
		}
		catch (IOException e)
		{
			throw new AppException(e);
		}
		catch (DocumentException e)
		{
			throw new AppException(e);
		}
	}

	/**
	 * Replaces each #POINT{...} marker with the same number of spaces, so the characters after it
	 * keep their columns, and records the marker's settings by its start index. In a second pass,
	 * any point recorded at an index is added to the page just before the character at that index,
	 * so the point lands where the marker began. Page.addChar receives both the single and double
	 * character widths and decides the advance itself.
	 */
	private void dealWithOneLine(String line, String fontType, int fontSize, double lineHeight)
			throws AppException
	{
		double charWidth = AbsolutePrintUtil.getFontWidth(fontSize);
		double doubleCharWidth = charWidth * 2;
		Pattern p = Pattern.compile("#POINT\\{(.*?)\\}");
		Matcher m = p.matcher(line);
		StringBuffer newLine = new StringBuffer();
		HashMap<Integer, HashMap<String, String>> pointMap = new HashMap<Integer, HashMap<String, String>>();
		while (m.find())
		{
			HashMap<String, String> pointSet = new HashMap<String, String>();
			String s = "";
			// Defaults apply when the marker omits a key: empty name and zero width and height.
			pointSet.put("name", "");
			pointSet.put("w", "0");
			pointSet.put("h", "0");
			String pointSetStr = m.group(1).trim();
			// A value is either a decimal or the shortest text up to a word boundary; "name=sign
			// w=80 h=12.5" gives name "sign", w "80" and h "12.5", while without the decimal
			// branch h would stop at "12".
			Pattern pp = Pattern.compile("(name|w|h)\\s*=\\s*(\\d+\\.\\d+|.+?)\\b");
			Matcher mm = pp.matcher(pointSetStr);
			while (mm.find())
			{
				pointSet.put(mm.group(1).toLowerCase(), mm.group(2));
			}
			// The key is the match start in the original line; the replacements are of equal
			// length, so the same index is valid in newLine.
			pointMap.put(m.start(), pointSet);
			// 用等长的空格替换#POINT{...}
			String pointStr = m.group(0);
			for (int i = 0; i < pointStr.length(); i++)
			{
				s += " ";
			}
			m.appendReplacement(newLine, s);
		}
		m.appendTail(newLine);
		for (int i = 0; i < newLine.length(); i++)
		{
			if (pointMap.containsKey(i))
			{
				HashMap<String, String> pointSet = pointMap.get(i);
				// A w or h value that is not numeric makes Double.parseDouble throw
				// NumberFormatException, which is not caught here.
				currentPage.addPoint(pointSet.get("name"),
						Double.parseDouble(pointSet.get("w")),
						Double.parseDouble(pointSet.get("h")), lineHeight);
			}
			char cc = newLine.charAt(i);
			currentPage.addChar(fontType, fontSize, charWidth, doubleCharWidth, lineHeight, cc);
		}
	}

	/**
	 * Groups consecutive characters into runs and emits one absolutely positioned span per run at
	 * the first character's position. A run breaks when the gap after the previous character is
	 * more than 10% of the current width, or when the top moves down; e.g. previous left 10 and
	 * width 5 with the current left at 15 gives 0 and the run continues, while 16 gives 1 > 0.5
	 * and a new run starts. The first character always starts a run, because the -1 starting
	 * values make both tests true for non-negative offsets.
	 */
	private String genHtmlPrintChar(ArrayList<PrintChar> charList) throws AppException
	{
		if (charList == null || charList.isEmpty())
		{
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		String lastFontType = null;
		int lastFontSize = -1;
		String lastText = "";
		double lastFx = -1;
		double lastFy = -1;
		double lastLeft = -1;
		double lastFleft = -1;
		double lastFtop = -1;
		for (int i = 0; i < charList.size(); i++)
		{
			PrintChar printChar = charList.get(i);
			double curWidth = printChar.getWidth();
			double top = MathUtil.round(printChar.getTopOffset(), 3);
			double left = MathUtil.round(printChar.getLeftOffset(), 3);
			char ch = printChar.getWord();
			boolean isNewLine = false;
			if (left - lastLeft - lastFx > curWidth * 0.1 || top - lastFy > 0.0)
			{
				isNewLine = true;
			}
			if (isNewLine)
			{
				// A run is flushed before the current character is recorded, so the span uses the
				// font type and size of the run's last character.
				if (i != 0)
				{
					buffer.append(
							"<span style=\"position:absolute; letter-spacing:-0.5px; font-family:'"
									+ lastFontType + "';font-size:" + lastFontSize + "pt; left:"
									+ lastFleft + "pt; top:" + lastFtop + "pt;\">");
					buffer.append(escapeHtml(lastText));
					buffer.append("</span>");
					lastText = "";
				}
				lastFtop = printChar.getTopOffset();
				lastFleft = printChar.getLeftOffset();
			}
			lastText += ch;
			lastFx = curWidth;
			lastFontSize = printChar.getFontSize();
			lastFontType = printChar.getFontType();
			// The final run is flushed here because no later character will trigger a break.
			if (i == (charList.size() - 1))
			{
				buffer.append("<span style=\"position:absolute; letter-spacing:-0.5px; font-family:'"
						+ lastFontType + "';font-size:" + lastFontSize + "pt; left:" + lastFleft
						+ "pt; top:" + lastFtop + "pt;\">");
				buffer.append(escapeHtml(lastText));
				buffer.append("</span>");
				lastText = "";
			}
			lastFy = top;
			lastLeft = left;
		}
		return buffer.toString();
	}

	/**
	 * Emits each line as a border on an empty div anchored at the first endpoint: lines within
	 * 0.1pt of horizontal use a top border of width |dx|, and any other line uses a right border
	 * of height |dy|.
	 */
	private String genHtmlPrintLine(ArrayList<PrintLine> lineList)
	{
		if (lineList == null || lineList.isEmpty())
		{
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < lineList.size(); i++)
		{
			PrintLine line = lineList.get(i);
			double left = line.getX1();
			double top = line.getY1();
			double xLength = line.getX2() - line.getX1();
			double yLength = line.getY2() - line.getY1();
			if (Math.abs(yLength) < 0.1)
			{
				buffer.append(
						"<div style=\"position:absolute; border-color:black; border-style:solid; border-width:1px 0 0 0; "
								+ " left:" + left + "pt; top:" + top + "pt; height:0; width:"
								+ Math.abs(xLength) + "pt;\"></div>");
			}
			else
			{
				buffer.append(
						"<div style=\"position:absolute; border-color:black; border-style:solid; border-width:0 1px 0 0; "
								+ " left:" + left + "pt; top:" + top + "pt; height:"
								+ Math.abs(yLength) + "pt; width:0;\"></div>");
			}
		}
		return buffer.toString();
	}

	private String genHtmlPrintPic(ArrayList<PrintPic> picList)
	{
		if (picList == null || picList.isEmpty())
		{
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < picList.size(); i++)
		{
			PrintPic pic = picList.get(i);
			String left = pic.getLeftOffset() + "pt";
			String top = pic.getTopOffset() + "pt";
			String width = pic.getWidth() + "pt";
			String height = pic.getHeight() + "pt";
			String fileType = pic.getFileType();
			String base64Str = pic.getBase64Str();
			// The -1 width marker becomes "-1.0pt" when concatenated, which is the form this test
			// checks. Such a picture is placed at the page's top-left at its natural size.
			if (width.equals("-1.0pt") || height.equals("-1.0pt"))
			{
				//使用模板无缩放
				buffer.append("<img style=\"position:absolute; left:0; top:0;\" src=\"data:image/"
						+ fileType + ";base64," + base64Str + "\"/>");
			}
			else
			{
				//按指定的位置和大小显示
				buffer.append("<img style=\"position:absolute; left:" + left + "; top:" + top
						+ "; width:" + width + "; height:" + height + ";\" src=\"data:image/"
						+ fileType + ";base64," + base64Str + "\"/>");
			}
		}
		return buffer.toString();
	}

	/**
	 * Emits commands page by page in the order pictures, text, lines, then NEWPAGE; a page with
	 * nothing on it emits no commands, not even NEWPAGE.
	 */
	private String genLodopCommandByPage() throws AppException
	{
		StringBuffer buf = new StringBuffer();
		double pageWidth = 0.0;
		double pageHeight = 0.0;
		for (int i = 0; i < pageList.size(); i++)
		{
			Page page = pageList.get(i);
			if (pageWidth < page.getPageContentWidth())
			{
				pageWidth = page.getPageContentWidth();
			}
			if (pageHeight < page.getPageContentHeight())
			{
				pageHeight = page.getPageContentHeight();
			}
			ArrayList<PrintPic> printPicList = page.getPrintPicList();
			ArrayList<PrintChar> printCharList = page.getPrintCharList();
			ArrayList<PrintLine> printLineList = page.getPrintLineList();
			if (printPicList.size() > 0 || printLineList.size() > 0 || printCharList.size() > 0)
			{
				buf.append(genPrintPicCommandStr(printPicList));
				buf.append(genPrintCharCommandStr(printCharList));
				buf.append(genPrintLineCommandStr(printLineList));
				buf.append(genChangePageCommandStr());
			}
		}
		return buf.toString();
	}

	/**
	 * Builds the whole PDF in memory. #POINT data from every page is stored as JSON in the
	 * document keywords, then each page's pictures, text and lines are drawn in that order, so
	 * text and lines paint over pictures.
	 */
	private byte[] genPdfByteArrayByPage() throws AppException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = null;
		PdfWriter pdfWriter = null;
		try
		{
			Rectangle pageSize = new Rectangle(g_pdf_page_width, g_pdf_page_height);
			// 设置边距全部为0
			document = new Document(pageSize, 0, 0, 0, 0);
			// 创建一个实例，out为输出流
			pdfWriter = PdfWriter.getInstance(document, out);
			try
			{
				// Each point becomes an object with its name, 1-based page number and flipped y,
				// e.g. a point at y 100 stores zy 741.8898.
				JSONArray jsonArray = new JSONArray();
				for (int m = 0; m < pageList.size(); m++)
				{
					ArrayList<Point> pointList = pageList.get(m).getPointList();
					for (int k = 0; k < pointList.size(); k++)
					{
						Point point = pointList.get(k);
						JSONObject pointObject = new JSONObject();
						pointObject.put("name", point.getName());
						pointObject.put("pageNum", m + 1);
						pointObject.put("zx", point.getX());
						// 将#POINT的纵坐标转换为pdf坐标（原点在左下角）
						pointObject.put("zy", g_pdf_page_height - point.getY());
						pointObject.put("zw", point.getW());
						pointObject.put("zh", point.getH());
						jsonArray.put(pointObject);
					}
				}
				String str = jsonArray.toString();
				// Keywords are set before document.open(), while document information can still be
				// added.
				document.addKeywords(str);
			}
			catch (JSONException e)
			{
				throw new AppException("转换#POINT信息时出错", e);
			}
			// 打开文档
			document.open();
			// 从第一页开始添加数据
			for (int i = 0; i < pageList.size(); i++)
			{
				Page currentPage = pageList.get(i);
				ArrayList<PrintChar> printCharList = currentPage.getPrintCharList();
				ArrayList<PrintLine> printLineList = currentPage.getPrintLineList();
				ArrayList<PrintPic> printPicList = currentPage.getPrintPicList();
				// The template height is the page's content height, so a stretched picture covers
				// only the area the parsed content used.
				if (printPicList.size() > 0 || printLineList.size() > 0 || printCharList.size() > 0)
				{
					document = addPrintPicToDocument(printPicList, document, pdfWriter,
							g_pdf_page_width, currentPage.getPageContentHeight());
					document = addPrintCharToDocument(printCharList, document, pdfWriter);
					document = addPrintLineToDocument(printLineList, document, pdfWriter);
				}
				// iText does not emit a page when newPage is called on one with nothing written,
				// so an empty Page leaves no blank sheet.
				document.newPage();
			}
			// Closing writes the rest of the PDF into out; the bytes must be read after this point
			// to be complete.
			document.close();
			byte[] pdfByte = out.toByteArray();
			return pdfByte;
		}
		catch (DocumentException e)
		{
			throw new AppException(e);
		}
		finally
		{
			// 关闭docment和writer对象
			if (pdfWriter != null)
			{
				pdfWriter.flush();
				pdfWriter.close();
			}
			if (document != null)
			{
				document.close();
			}
			try
			{
				out.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Groups characters into ADD_PRINT_TEXT runs with the same break rule as the HTML preview,
	 * measuring the gap from the previous character's left edge. A font size or font name change
	 * emits SET_PRINT_STYLE before the current run is flushed, so it applies to that whole run.
	 * The first character always emits both style commands, because -1 and null never match.
	 */
	private String genPrintCharCommandStr(ArrayList<PrintChar> charList) throws AppException
	{
		if (charList.size() < 1)
		{
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		int lastFontSize = -1;
		double lastFx = -1;
		double lastFy = -1;
		double lastFleft = -1;
		String lastText = "";
		double lastLeft = -1;
		double lastTop = -1;
		String lastFontType = null;
		double lastWidth = 0;
		for (int i = 0; i < charList.size(); i++)
		{
			PrintChar printChar = charList.get(i);
			int curFontSize = printChar.getFontSize();
			String curFontType = printChar.getFontType();
			double curWidth = printChar.getWidth();
			double height = printChar.getHeight();
			double top = MathUtil.round(printChar.getTopOffset(), 3);
			double left = MathUtil.round(printChar.getLeftOffset(), 3);
			char ch = printChar.getWord();
			boolean isNewLine = false;
			if (left - lastFleft - lastFx > curWidth * 0.1 || top - lastFy > 0.0)
			{
				isNewLine = true;
			}
			if (isNewLine)
			{
				if (i != 0)
				{
					// 按照字体尺寸识别的 实际输出要乘2.5
					buffer.append("this.LODOP.ADD_PRINT_TEXT(\"" + lastTop + "pt\",\"" + lastLeft
							+ "pt\",\"" + lastWidth * 2.5 + "pt\",\"" + height + "pt\",\""
							+ escapeJsString(lastText) + "\");");
					lastText = "";
					lastWidth = 0;
				}
				lastTop = printChar.getTopOffset();
				lastLeft = printChar.getLeftOffset();
			}
			if (curFontSize != lastFontSize)
			{
				buffer.append(
						"this.LODOP.SET_PRINT_STYLE(\"" + "FontSize" + "\"," + curFontSize + ");");
			}
			if (!curFontType.equalsIgnoreCase(lastFontType))
			{
				buffer.append("this.LODOP.SET_PRINT_STYLE(\"FontName\",\"" + curFontType + "\");");
			}
			lastText += ch;
			lastWidth += curWidth;
			lastFontSize = printChar.getFontSize();
			lastFontType = printChar.getFontType();
			if (i == (charList.size() - 1))
			{
				buffer.append("this.LODOP.ADD_PRINT_TEXT(\"" + lastTop + "pt\",\"" + lastLeft
						+ "pt\",\"" + lastWidth * 2.5 + "pt\",\"" + height + "pt\",\""
						+ escapeJsString(lastText) + "\");");
				lastText = "";
				lastWidth = 0;
			}
			lastFy = top;
			lastFleft = left;
			lastFx = curWidth;
		}
		return buffer.toString();
	}

	/**
	 * 解析报文，按页生成字符排列信息
	 * @param response 源报文 <br/>
	 * @throws AppException 
	 */
	private void genPrintContent(String response) throws AppException
	{
		// Splits the message on "~n" and sets the starting state to 10pt 宋体_GB2312 with the
		// matching line height; a line that sets neither keeps the previous values.
		String[] lines = response.split("~n");
		addPage();
		int lastFontSize = 10;
		double lastLineHeight = AbsolutePrintUtil.getFontHeight(10);
		String lastFontType = "宋体_GB2312";
		for (int i = 0; i < lines.length; i++)
		{
			String line = lines[i];
			// A line with a picture or code marker is passed whole to Page.addPic, and none of its
			// text is laid out as characters.
			if ((line.indexOf("#BarCode") != -1) || (line.indexOf("#QRCode") != -1)
					|| (line.indexOf("#PIC") != -1) || (line.indexOf("#BackGroundPic") != -1))
			{
				currentPage.addPic(line);
			}
			else
			{
				// A page-change line starts a new page, and the rest of that line is discarded.
				if (line.indexOf("~chpg") != -1)
				{
					addPage();
				}
				else
				{
					String fontType = getFontType(line);
					if (fontType != null)
					{
						lastFontType = fontType;
					}
					int fontSize = getFontSize(line);
					if (fontSize != 0)
					{
						// A new font size resets the line height to that size's font height before
						// any ~H multiplier is applied, so a multiplier from an earlier line
						// carries over only while no size is given.
						lastLineHeight = AbsolutePrintUtil.getFontHeight(fontSize);
						lastFontSize = fontSize;
					}
					lastLineHeight = getLineHeight(line, lastLineHeight, lastFontSize);
					// Spaces must be expanded before control words are removed, because
					// removeControllerChar would delete a "~s002" token entirely.
					line = replaceSpaceChar(line);
					line = removeControllerChar(line);
					dealWithOneLine(line, lastFontType, lastFontSize, lastLineHeight);
					// The row advances by the line height even when the line has no visible
					// characters.
					currentPage.changeRow(lastLineHeight);
				}
			}
		}
	}

	private String genPrintLineCommandStr(ArrayList<PrintLine> lineList)
	{
		if (lineList.size() < 1)
		{
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < lineList.size(); i++)
		{
			PrintLine l = lineList.get(i);
			String x1 = l.getX1() + "pt";
			String x2 = l.getX2() + "pt";
			String y1 = l.getY1() + "pt";
			String y2 = l.getY2() + "pt";
			// 打印函数参数：起始{y,x},终点{y,x},线型,线宽
			buffer.append("this.LODOP.ADD_PRINT_LINE(\"" + y1 + "\",\"" + x1 + "\",\"" + y2 + "\",\""
					+ x2 + "\",0,1);");
		}
		return buffer.toString();
	}

	private String genPrintPicCommandStr(ArrayList<PrintPic> picList)
	{
		if (picList.size() < 1)
		{
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < picList.size(); i++)
		{
			PrintPic pic = picList.get(i);
			String left = pic.getLeftOffset() + "pt";
			String top = pic.getTopOffset() + "pt";
			String width = pic.getWidth() + "pt";
			String height = pic.getHeight() + "pt";
			String fileType = pic.getFileType();
			String base64Str = pic.getBase64Str();
			String imgHtml = "";
			if (width.equals("-1.0pt") || height.equals("-1.0pt"))
			{
				imgHtml = "<img src=\"data:image/" + fileType + ";base64," + base64Str + "\"/>";
				buffer.append("this.LODOP.ADD_PRINT_IMAGE(\"" + top + "\",\"" + left + "\","
						+ "\"100%\",\"100%\",'" + imgHtml + "');");
			}
			else
			{
				imgHtml = "<img style = \"width:" + width + ";height:" + height
						+ ";\" src=\"data:image/" + fileType + ";base64," + base64Str + "\"/>";
				buffer.append("this.LODOP.ADD_PRINT_IMAGE(\"" + top + "\",\"" + left + "\","
						+ "\"" + width + "\",\"" + height + "\",'" + imgHtml + "');");
			}
			// 指定为透明背景
			buffer.append("this.LODOP.SET_PRINT_STYLEA(0,\"TransColor\",\"transparent\");");
		}
		return buffer.toString();
	}

	/**
	 * 获得报文中的字体大小
	 * @param txLine
	 * @return 字体大小
	 */
	private int getFontSize(String txLine)
	{
		// Returns the two characters after "~ZT" or "~HT" as the size, with "~ZT00" meaning 10 and
		// no marker meaning 0, which the caller reads as "unchanged". Non-numeric digits such as
		// "~ZT5x" fall back to 10, fewer than two remaining characters give 0, and anything above
		// 42 is capped, e.g. "~HT60" gives 42.
		String uppperLine = txLine.toUpperCase();
		int lineLength = uppperLine.length();
		String fontSizeStr = "0";
		int fontSize = 10;
		if (uppperLine.toUpperCase().indexOf("~ZT00") >= 0)
		{
			//默认10号字
			fontSizeStr = "10";
		}
		else if (uppperLine.toUpperCase().indexOf("~ZT") >= 0)
		{
			int beginIndex = uppperLine.toUpperCase().indexOf("~ZT") + 3;
			int endIndex = beginIndex + 2;
			if (endIndex <= lineLength)
			{
				fontSizeStr = uppperLine.substring(beginIndex, endIndex);
			}
		}
		else if (uppperLine.toUpperCase().indexOf("~HT") >= 0)
		{
			int beginIndex = uppperLine.toUpperCase().indexOf("~HT") + 3;
			int endIndex = beginIndex + 2;
			if (endIndex <= lineLength)
			{
				fontSizeStr = uppperLine.substring(beginIndex, endIndex);
			}
		}
		else
		{
			fontSizeStr = "0";
		}
		try
		{
			fontSize = Integer.parseInt(fontSizeStr);
		}
		catch (NumberFormatException e)
		{
			fontSize = 10;
		}
		//字体尺寸最大取42号
		if (fontSize > 42)
		{
			fontSize = 42;
		}
		return fontSize;
	}

	/**
	 * 获得报文中的字体类型
	 * @param txLine
	 * @return 字体类型
	 */
	private String getFontType(String txLine)
	{
		String uppperLine = txLine.toUpperCase();
		// "~ZT" is tested before "~HT", so a line with both gets 宋体_GB2312; null means the line
		// sets no font.
		if (uppperLine.toUpperCase().indexOf("~ZT00") >= 0)
		{
			return "宋体_GB2312";
		}
		else if (uppperLine.toUpperCase().indexOf("~ZT") >= 0)
		{
			return "宋体_GB2312";
		}
		else if (uppperLine.toUpperCase().indexOf("~HT") >= 0)
		{
			return "黑体";
		}
		return null;
	}

	/**
	 * 获得报文中的行高
	 * @param txLine
	 * @param lineHeight 默认行高
	 * @param fontSize 
	 * @return 行高
	 */
	private double getLineHeight(String txLine, double lineHeight, int fontSize)
	{
		if (txLine == null)
		{
			return lineHeight;
		}
		// Only the first "~H" is examined, and it must have the form "~Hd.d", e.g. "~H1.5" with
		// font size 10 gives 1.5 times the 10pt font height. "~HT12" fails the dot test and keeps
		// the default; a non-numeric form such as "~Hx.5" makes parseDouble throw.
		int index = txLine.toUpperCase().indexOf("~H");
		if (index < 0)
		{
			return lineHeight;
		}
		if (txLine.length() < index + 5 || txLine.charAt(index + 3) != '.')
		{
			return lineHeight;
		}
		String splitPointStr = txLine.substring(index + 2, index + 5);
		if (splitPointStr == null || "".equals(splitPointStr))
		{
			return lineHeight;
		}
		else
		{
			double splitPoint = Double.parseDouble(splitPointStr);
			return AbsolutePrintUtil.getFontHeight(fontSize) * splitPoint;
		}
	}

	/**
	 * 去掉报文中所有控制字符 将txtLine中“~yyyy格式删除”不考虑长度<br/>
	 * @param txLine
	 * @return 去掉控制字符后的文本行
	 */
	private String removeControllerChar(String txLine) throws AppException
	{
		try
		{
			// Each token runs from "~" through the last word boundary before whitespace, e.g.
			// "~ZT12abc hello" becomes " hello", and "~H1.5" is removed whole.
			return txLine.replaceAll("~\\S*\\b", "");
		}
		catch (Exception e)
		{
			throw new AppException(
					"打印控制字格式错误！正确格式为【~xxxx】,当前格式为【" + txLine.substring(txLine.indexOf("~")) + "】");
		}
	}

	/**
	 * 将“~sn”转化为n个空格，其中“~sn”为一个整体。如“~s002”表示两个空格 
	 * 如果n>=100，则不替换 <br/>
	 * @param txLine
	 * @return 转换后的文本行
	 */
	private String replaceSpaceChar(String txLine)
	{
		// Only a lowercase "~s" is expanded, e.g. "~s002" becomes two spaces. A count of 100 or
		// more is left in place and later removed as a control word. A digit string too long for
		// int is logged, counts as 0 and is replaced by nothing.
		if (txLine.indexOf("~s") >= 0)
		{
			Pattern p = Pattern.compile("~s\\d+");
			Matcher m = p.matcher(txLine);
			while (m.find())
			{
				String pointStr = m.group();
				String pointNumStr = pointStr.substring(2);
				int pointNum = 0;
				try
				{
					pointNum = Integer.parseInt(pointNumStr);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				if (pointNum < 100)
				{
					String tmpReplce = "";
					for (int i = 1; i <= pointNum; i++)
					{
						tmpReplce += " ";
					}
					txLine = txLine.replaceAll(pointStr, tmpReplce);
				}
			}
		}
		return txLine;
	}

	public String genLodopCommand() throws AppException
	{
		return genLodopCommandByPage();
	}

	public byte[] genPdfByteArray() throws AppException
	{
		return genPdfByteArrayByPage();
	}

	public String genPreviewHTML() throws AppException
	{
		// The first pass finds the largest content width and height over all pages, so every page
		// div has the same size; the second pass emits a div for each non-empty page, with
		// pictures first so that text and lines, added later, paint over them.
		StringBuffer buf = new StringBuffer();
		int i = 0;
		double pageWidth = 0.0;
		double pageHeight = 0.0;
		for (i = 0; i < pageList.size(); i++)
		{
			Page page = pageList.get(i);
			if (pageWidth < page.getPageContentWidth())
			{
				pageWidth = page.getPageContentWidth();
			}
			if (pageHeight < page.getPageContentHeight())
			{
				pageHeight = page.getPageContentHeight();
			}
		}
		for (i = 0; i < pageList.size(); i++)
		{
			Page page = pageList.get(i);
			ArrayList<PrintChar> printCharList = page.getPrintCharList();
			ArrayList<PrintLine> printLineList = page.getPrintLineList();
			ArrayList<PrintPic> printPicList = page.getPrintPicList();
			if (printPicList.size() > 0 || printLineList.size() > 0 || printCharList.size() > 0)
			{
				StringBuffer htmlStr = new StringBuffer();
				htmlStr.append("<div style=\"position:relative; width:" + pageWidth + "pt; height:"
						+ pageHeight + "pt;\">");
				htmlStr.append(genHtmlPrintPic(printPicList));
				htmlStr.append(genHtmlPrintChar(printCharList));
				htmlStr.append(genHtmlPrintLine(printLineList));
				htmlStr.append("</div>");
				buf.append(htmlStr);
			}
		}
		return buf.toString();
	}

	/**
	 * Returns the live list, so changes made by callers affect all later generation.
	 */
	public ArrayList<Page> getPageList()
	{
		return this.pageList;
	}

	private String genChangePageCommandStr()
	{
		return "this.LODOP.NEWPAGE();";
	}

	/**
	 * Escapes the five characters that are special in HTML text and attribute values.
	 */
	private static String escapeHtml(String text)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String escapeJsString(String text)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\'': sb.append("\\'"); break;
				case '\r': sb.append("\\r"); break;
				case '\n': sb.append("\\n"); break;
				case '<': sb.append("\\u003c"); break;
				case '>': sb.append("\\u003e"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
