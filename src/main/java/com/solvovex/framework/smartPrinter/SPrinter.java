/*
 * Collects parameters and a data set, then renders them through a print template looked up by
 * organisation number and template name. The output is either Lodop commands with preview HTML,
 * Jasper-generated HTML, plain text or a PDF. Callers fill the state with putPara, putDataStore
 * and setPrintBackground, then call print, printPdf or printTxtModelAsTxtStr; that state stays on
 * the instance across calls until clear is called. The template type picks the route: type "01"
 * goes through JasperReports, and type "02" goes through the TXT engine, whose intermediate text
 * AbsolutePositionPrint turns into Lodop commands and preview HTML. Results carry comment markers
 * that SPrinterUtil later strips and parses.
 */
package com.solvovex.framework.smartPrinter;

import com.solvovex.apps.process.component.material.sig.SigUtilFactory;
import com.solvovex.framework.dwPrint.PrintUtil;
import com.solvovex.framework.dwPrint.TxtPrintFactory;
import com.solvovex.framework.dwPrint.absoultePrint.AbsolutePositionPrint;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.SecUtil;
import com.solvovex.framework.util.Sql;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperReport;

import org.apache.commons.io.IOUtils;

/**
 * 智能打印平台简单封装
 *
 */
public class SPrinter {
    /**
     * 参数，存储
     */
    HashMap<String, Object> para = new HashMap<String, Object>();
    /**
     * 是否打印背景图片
     */
    boolean printBackground = false;
    /**
     * 打印数据放在这里，存储
     */
    DataStore printDS = new DataStore();

    /**
     * 用以生成TXT模板打印的中间结果
     *
     * @param pBiz
     * @param pMbmc
     * @param supportBarCodePrint
     * @param supportPagePrint
     * @return
     * @throws AppException
     */
    private String genTxtPrintMiddleResult(String pBiz, String pMbmc, boolean supportBarCodePrint, boolean supportPagePrint) throws AppException {
        // Builds the TXT intermediate text. It resolves the real template name, loads the
        // template, feeds every parameter and printDS into TxtPrintFactory, and can prefix the
        // first background image as a base64 tag. Every failure, including a missing template, is
        // rethrown wrapped in AppException.
        try {
            String result = "";
            // The real template name comes from the organisation number plus the requested name,
            // and the same resolved name keys both the picture map and the format stream.
            String mbmc = PrintFormatGetterFactory.getPrintFormatGetter().getMbmc(pBiz, pMbmc);
            HashMap<String, Object> background = PrintFormatGetterFactory.getPrintFormatGetter().getPicture(mbmc);
            InputStream formatIn = PrintFormatGetterFactory.getPrintFormatGetter().getFormat(mbmc);
            if (formatIn == null) {
                throw new AppException("打印格式名称为【" + pMbmc + "】，机构编号为【" + pBiz + "】的单据时，未找到相应的打印格式，请联系运维人员解决此问题");
            }
            String format;
            try {
                // Template bytes are decoded as GBK, so templates must be stored in that encoding;
                // the stream is closed in finally even when reading fails.
                format = new String(IOUtils.toByteArray(formatIn), "GBK");
            } finally {
                formatIn.close();
            }
            // An empty template gives an empty result rather than an error.
            if (!"".equals(format)) {
                /*
                 * TXT文件打印
                 */
                TxtPrintFactory t = new TxtPrintFactory(format, supportBarCodePrint, supportPagePrint);
                // Parameters are applied in HashMap iteration order, which is unspecified, so
                // several DataStore parameters have no fixed relative print order. DataStore
                // values print as row blocks, other non-null values become text placeholders
                // through toString, and null or empty-string values are skipped.
                Iterator<String> it = para.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    Object value = para.get(key);

                    if (value instanceof DataStore) {
                        DataStore ds = (DataStore) value;
                        // An empty DataStore is skipped, so printDw is only called with a
                        // non-empty row range.
                        if (ds.rowCount() != 0) {
                            t.printDw(ds, 0, ds.rowCount());
                        }
                    } else if (value != null) {
                        if (!"".equals(value)) {
                            t.putValue(key, value.toString());
                        }
                    }
                }

                // The main data set from putDataStore is printed after all parameters, over rows 0
                // up to rowCount.
                if (printDS.rowCount() != 0) {
                    t.printDw(printDS, 0, printDS.rowCount());
                }

                String[] txt = t.getResult();
                result = PrintUtil.stringArrayToString(txt);

                // 是否启动：背景图片打印
                if (printBackground == true) {
                	// Only the first entry of the picture map is used, and which entry that is
                	// depends on HashMap order; the other pictures' streams are not read here.
                	Iterator<String> Iterator = background.keySet().iterator();//只取第一张图片
                	String imageName;
                	if (Iterator.hasNext()){
                		imageName = Iterator.next();
                		Object objImage = background.get(imageName);
                		if (objImage instanceof InputStream) {
                			InputStream image = (InputStream) objImage;
                			try {
                				String text2 = SecUtil.base64Encode(IOUtils.toByteArray(image));
                				// The tag ends with the same "}~n" terminator that
                				// printTxtModelAsTxtStr searches for when stripping it again.
                				text2 = "#BackGroundPic{" + text2 + "}~n";
                				result = text2 + result;
                			} catch (Exception e) {
                				throw e;
                			} finally {
                				image.close();
                			}
                		}
                	}
                }
            }
            //返回结果。
            return result;
        } catch (Exception e) {
            throw new AppException(e);
        }
    }

    /**
     * 关闭背景图片中的输入流
     *
     * @param pictures
     */
    private void closePictures(HashMap<String, Object> pictures) {
        // Closes each InputStream value in the picture map and ignores close errors; values that
        // are not streams are left alone.
        for (Object value : pictures.values()) {
            if (value instanceof InputStream) {
                IOUtils.closeQuietly((InputStream) value);
            }
        }
    }

    /**
     * 以JasperModel方式打印
     *
     * @param pBiz
     * @param pMbmc
     * @return
     * @throws AppException
     */
    private String printWithJasperModel(String pBiz, String pMbmc) throws AppException {
        // Compiles the Jasper template on each call, fills it with para and printDS, exports GBK
        // HTML and appends the template-name marker. When printBackground is set, each picture
        // goes into para under its picture name, so a Jasper parameter with the same name receives
        // it.
        try {
            String mbmc = PrintFormatGetterFactory.getPrintFormatGetter().getMbmc(pBiz, pMbmc);
            HashMap<String, Object> background = PrintFormatGetterFactory.getPrintFormatGetter().getPicture(mbmc);
            InputStream formatIn = PrintFormatGetterFactory.getPrintFormatGetter().getFormat(mbmc);
            if (formatIn == null) {
                throw new AppException("打印格式名称为【" + pMbmc + "】，机构编号为【" + pBiz + "】的单据时，未找到相应的打印格式，请联系运维人员解决此问题");
            }

            // printDS is wrapped as the Jasper data source; when it has no rows, JREmptyDataSource
            // is passed instead of the wrapper.
            DataStoreLoader dsl = new DataStoreLoader(printDS);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //将背景参数加入到参数para中，如果没有指定背景图片，图片在Jasper模板中不进行处理
            //这里指定的参数和jasper模板里的参数名称一致就能充填进去
            if (printBackground == true) {
                Iterator<String> Iterator = background.keySet().iterator();
                while (Iterator.hasNext()) {
                    // 设置需要替换的参数值
                    String imageName = Iterator.next();
                    Object image = background.get(imageName);
                    para.put(imageName, image);
                }
            }

            net.sf.jasperreports.engine.JasperPrint jasperPrint;
            try {
                JasperReport jasperReport = JasperCompileManager.compileReport(formatIn);
                if (dsl.rowCount() == 0) {
                    jasperPrint = JasperFillManager.fillReport(jasperReport, para,
                            new JREmptyDataSource());
                } else {
                    jasperPrint = JasperFillManager.fillReport(jasperReport, para, dsl);
                }
            } finally {
                // Template and picture streams are closed once filling ends or fails, since the
                // export below works only from the filled JasperPrint.
                IOUtils.closeQuietly(formatIn);
                closePictures(background);
            }

            net.sf.jasperreports.engine.export.HtmlExporter htmlExporter = new net.sf.jasperreports.engine.export.HtmlExporter();
            htmlExporter.setExporterInput(new net.sf.jasperreports.export.SimpleExporterInput(jasperPrint));
            htmlExporter.setExporterOutput(new net.sf.jasperreports.export.SimpleHtmlExporterOutput(baos, "GBK"));
            htmlExporter.exportReport();

            // SPrinterUtil.getTemplateName reads this marker back; it is appended after the HTML,
            // so it is the last text in the output.
            String mbmc_dw = "<!--dw-mbmc:" + mbmc + "-->";
            try {
                baos.write(mbmc_dw.getBytes("GBK"));
            } catch (IOException e) {
                throw new AppException("打印模板追加模板名称出错");
            }
            //打印完毕后将背景参数从para中去掉，以免影响到其他的打印操作
            for (String imgName : background.keySet()) {
                para.remove(imgName);
            }
            //返回结果。
            return new String(baos.toByteArray(), "GBK");
        } catch (Exception e) {
            throw new AppException(e);
        }
    }

    /**
     * 以txtModel模式打印
     *
     * @param biz
     * @param mbmc
     * @param supportBarCodePrint
     * @param supportPagePrint
     * @return
     * @throws AppException
     */
    private String printWithTxtModel(String biz, String mbmc, boolean supportBarCodePrint, boolean supportPagePrint) throws AppException {
        // Produces the browser payload for TXT templates: Lodop commands, then preview HTML
        // wrapped in begin and end markers, then the template-name marker. SPrinterUtil splits the
        // string on exactly these markers.
        String txtPrintMiddleResult = genTxtPrintMiddleResult(biz, mbmc, supportBarCodePrint, supportPagePrint);

        AbsolutePositionPrint pa = new AbsolutePositionPrint(txtPrintMiddleResult);
        String lodop = pa.genLodopCommand();

        // 生成预览HTML
        String generatedHTML = pa.genPreviewHTML();
        // The template name is resolved a second time because genTxtPrintMiddleResult does not
        // return it.
        String mbmc2 = PrintFormatGetterFactory.getPrintFormatGetter().getMbmc(biz, mbmc);
        String mbmc_dw = "<!--dw-mbmc:" + mbmc2 + "-->";
        String htmlMark = "<!--dw-htmlpreviewstr-begin-->" + generatedHTML + "<!--dw-htmlpreviewstr-end-->";
        String result = lodop + htmlMark + mbmc_dw;
        return result;
    }

    /**
     * 清除para, printDS
     */
    public void clear() {
        // 清理参数存储区
        if (para != null) {
            // para is emptied in place, while printDS is replaced by a new store, so a DataStore
            // handed in through putDataStore is not itself modified.
            para.clear();
        }
        // 清理打印数据
        if (printDS != null) {
            printDS = new DataStore();
        }
    }

    /**
     * 智能打印
     *
     * @param pBiz  机构编号
     * @param mbmc  “在维护界面维护”的打印模板名称
     * @return lodopCommands + htmlFragment
     * @throws AppException
     */
    public String print(String pBiz, String mbmc) throws AppException {
        // Default print with barcode and page printing both enabled.
        return this.print(pBiz, mbmc, true, true);
    }

    /**
     * [sep]生成PDF数据
     *
     * @param pBiz    机构编号
     * @param formatName  打印格式名称
     * @return
     * @throws Exception
     */
    public byte[] printPdf(String pBiz, String formatName) throws Exception {
        // Both arguments must be non-empty; an empty organisation number or format name fails
        // before any template lookup.
        if (pBiz == null || pBiz.isEmpty()) {
            throw new AppException("传入的pBiz为空，请检查！");
        }
        if (formatName == null || "".equals(formatName)) {
            throw new AppException("传入的打印格式名称为空，请检查！");
        }

        // The PDF is always built from a TXT template with barcode and paging enabled, and it
        // includes the background tag only when printBackground is set.
        String txtPrintMiddleResult = this.genTxtPrintMiddleResult(pBiz, formatName, true, true);
        AbsolutePositionPrint pa = new AbsolutePositionPrint(txtPrintMiddleResult);
        byte[] pdfbyte = pa.genPdfByteArray();

        String mbmc = PrintFormatGetterFactory.getPrintFormatGetter().getMbmc(pBiz, formatName);

        //---------------------------防伪添加-------------------------------------------
        StringBuffer sb = new StringBuffer();
        // Looks up the template row by resolved name. When a row exists and its zlbbh column is
        // non-empty, the PDF bytes pass through SigPdf with the organisation number and the
        // requested format name; otherwise the unsigned PDF is returned. Only row 0 is checked.
        Sql sql = new Sql();
        sb.setLength(0);
        sb.append(" select a.yzmx, a.yzmy, a.zlbbh, a.zx, a.zy ");
        sb.append("   from sep.printingtemplate a ");
        sb.append("  where a.mbmc = ? ");
        sql.setSql(sb.toString());
        sql.setString(1, mbmc);
        DataStore ds = sql.executeQuery();
        if (ds.rowCount() > 0) {
            String zt = ds.getString(0, "zlbbh");
            if (!(zt == null || "".equals(zt))) {
                pdfbyte = SigUtilFactory.getInstance().SigPdf(pBiz, pdfbyte, formatName);
            }
        }

        return pdfbyte;
    }

    /**
     * 智能打印：打印TXT模板，直接返回TXT模板的字符串，不含Lodop串和预览HTML
     *
     * @param pBiz
     * @param mbmc
     * @return
     * @throws AppException
     */
    public String printTxtModelAsTxtStr(String pBiz, String mbmc) throws AppException {
        // Returns the TXT intermediate text with its control tags removed. Each pass removes every
        // occurrence of one exact tag and rescans, until none of the four prefixes remain.
        // Example: "A#BarCode{123}B" yields targetStrPart2 "{123}", leaving "AB".
        try {
            String txtPrintMiddleResult = genTxtPrintMiddleResult(pBiz, mbmc, true, true);
            String result = txtPrintMiddleResult;
            //这里删除掉格式字符控制串(#BarCode{}, #PIC{}, #QRCode{}, #BackGroundPic{}),无法动态解析

            while (true) {
                if (result.indexOf("#BarCode") != -1) {
                    String targetStrPart2 = result.substring(result.indexOf("#BarCode") + "#BarCode".length(), result.indexOf("}", result.indexOf("#BarCode")) + 1);
                    String targetStr2 = "#BarCode" + targetStrPart2;
                    if (result.indexOf(targetStr2) != -1) {
                        result = result.replace(targetStr2, "");
                    }
                } else if (result.indexOf("#QRCode") != -1) {
                    String targetStrPart3 = result.substring(result.indexOf("#QRCode") + "#QRCode".length(), result.indexOf("}", result.indexOf("#QRCode")) + 1);
                    String targetStr3 = "#QRCode" + targetStrPart3;
                    if (result.indexOf(targetStr3) != -1) {
                        result = result.replace(targetStr3, "");
                    }
                } else if (result.indexOf("#PIC") != -1) {
                    // For #PIC the substring starts at the prefix itself, so targetStr1 is already
                    // the whole tag up to its first closing brace.
                    String targetStr1 = result.substring(result.indexOf("#PIC"), result.indexOf("}", result.indexOf("#PIC")) + 1);
                    if (result.indexOf(targetStr1) != -1) {
                        result = result.replace(targetStr1, "");
                    }
                } else if (result.indexOf("#BackGroundPic") != -1) {
                    // A background tag is cut at the first "}~n" in the text, matching the
                    // terminator written by genTxtPrintMiddleResult.
                    String targetStrPart4 = result.substring(result.indexOf("#BackGroundPic") + "#BackGroundPic".length(), result.indexOf("}~n") + "}~n".length());
                    String targetStr4 = "#BackGroundPic" + targetStrPart4;
                    if (result.indexOf(targetStr4) != -1) {
                        result = result.replace(targetStr4, "");
                    }
                } else {
                    break;
                }
            }

            //返回结果
            return result;
        } catch (Exception e) {
            throw new AppException(e);
        }
    }

    /**
     * 设置打印数据
     *
     * @param pDs
     */
    public void putDataStore(DataStore pDs) {
        // Keeps the caller's DataStore reference itself, not a copy made here.
        printDS = pDs;
    }

    /**
     * 将参数写入参数区，以便打印中使用
     *
     * @param name
     * @param value
     */
    public void putPara(String name, Object value) {
        // An existing key is overwritten. The TXT engine prints DataStore values as data blocks
        // and other values as text, and Jasper receives every entry as a report parameter.
        this.para.put(name, value);
    }

    /**
     * 将TXT打印中间结果解析为Lodop串和预览HTML
     *
     * @param txtMiddleResult
     * @return
     * @throws Exception
     */
    public String resolveTxtStrToHTML(String txtMiddleResult) throws Exception {
        // Performs the same conversion as printWithTxtModel but adds no template-name marker;
        // SPrinterUtil uses it for raw TXT results.
        if (txtMiddleResult == null || "".equals(txtMiddleResult)) {
            throw new AppException("传入函数resolveTxtStrToHTML的TXT打印中间结果【txtPrintMiddleResult】为空，请检查!");
        }
        AbsolutePositionPrint pa = new AbsolutePositionPrint(txtMiddleResult);
        String lodop = pa.genLodopCommand();
        String generatedHTML = pa.genPreviewHTML();
        String htmlMark = "<!--dw-htmlpreviewstr-begin-->" + generatedHTML + "<!--dw-htmlpreviewstr-end-->";
        String finalHTML = lodop + htmlMark;
        return finalHTML;
    }

    /**
     * 设置是否打印背景图片
     *
     * @param printBackground the printBackground to set
     */
    public void setPrintBackground(boolean printBackground) {
        this.printBackground = printBackground;
    }

    /**
     * 智能打印
     *
     * @param pBiz                机构编号
     * @param mbmc                模板名称
     * @param supportBarCodePrint whether support Printing Bar code
     * @param supportPagePrint    whether support Page Printing
     * @return lodopCommands + htmlFragment.
     * @throws AppException
     */
    public String print(String pBiz, String mbmc, boolean supportBarCodePrint, boolean supportPagePrint) throws AppException {
        // The resolved name is used only to read the template type; the raw mbmc is passed on
        // because each route resolves it again.
        String mbmc2 = PrintFormatGetterFactory.getPrintFormatGetter().getMbmc(pBiz, mbmc);
        String dycgsfml = PrintFormatGetterFactory.getPrintFormatGetter().getFormatType(mbmc2);

        // Jasper模板
        if ("01".equals(dycgsfml)) {
            return printWithJasperModel(pBiz, mbmc);

            // txt模板
        } else if ("02".equals(dycgsfml)) {
            return printWithTxtModel(pBiz, mbmc, supportBarCodePrint, supportPagePrint);
        } else {
            // Any other type code, including a missing one, is rejected with a message listing the
            // two accepted codes.
            throw new AppException("模板[" + mbmc + "]配置的模板类型[" + dycgsfml + "]不正确，请检查（01:jasper模板; 02:txt模板）。");
        }
    }

}
