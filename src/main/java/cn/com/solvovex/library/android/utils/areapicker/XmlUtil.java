/*
 * Loads an area-picker XML document with dom4j and turns its three-level hierarchy of province,
 * city and town elements into LocationBean lists built from each element's code and name
 * attributes. A constructor parses the whole document once and keeps the root and its province
 * children. getCities stores the matching province's city elements in a field, and getTowns
 * searches only those stored cities, so getCities must run before getTowns for the same province.
 * getVersion reads a version attribute from the root and falls back to a default.
 */
package cn.com.solvovex.library.android.utils.areapicker;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XmlUtil {

    public static final String TAG = "Debug_" + XmlUtil.class.getSimpleName();
    public static final String PROVINCE_ELEMENT_NAME = "sheng";
    public static final String CITY_ELEMENT_NAME = "city";
    public static final String TOWN_ELEMENT_NAME = "area";

    /**
     * Starts empty, so a failed parse leaves getProvince and getCities returning empty lists.
     */
    List<Element> provinceElements = new ArrayList<>();
    List<Element> cityElements = new ArrayList<>();
    /**
     * Replaced by each getTowns call that finds its city; it is read only inside getTowns.
     */
    List<Element> townElemnts = new ArrayList<>();
    Element root;


    public XmlUtil(Context context, int id) {
        SAXReader saxReader = new SAXReader();
        try {
            // 禁止解析外部实体，解析器不支持时忽略
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException ignored) {
        }
        // try-with-resources closes the raw resource stream after reading. On any error the trace
        // is printed, root stays null and provinceElements stays empty.
        try (InputStream in = context.getResources().openRawResource(id)) {
            Document document = saxReader.read(in);
            root = document.getRootElement();
            provinceElements = root.elements(PROVINCE_ELEMENT_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public XmlUtil(Context context, InputStream inputStream) {
        SAXReader saxReader = new SAXReader();
        try {
            // 禁止解析外部实体，解析器不支持时忽略
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException ignored) {
        }
        // The caller keeps ownership of inputStream: it is read here but not closed.
        try {
            Document document = saxReader.read(inputStream);
            root = document.getRootElement();
            provinceElements = root.elements(PROVINCE_ELEMENT_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<LocationBean> getCities(String provinceName) {
        for (Element elements : provinceElements) {
            if (elements.attribute("name").getText() != null
                    && elements.attribute("name").getText().equals(provinceName)) {
                // Stored in the field rather than a local because getTowns later searches these
                // city elements; break keeps the first province whose name matches.
                cityElements = elements.elements(CITY_ELEMENT_NAME);
                break;
            }
        }
        List<LocationBean> cities = new ArrayList<LocationBean>();
        for (Element element : cityElements) {
            Node name = element.attribute("name");
            Node code=element.attribute("code");
            // LocationBean takes code first, then name, and each builder loop below passes them in
            // that order.
            cities.add(new LocationBean(code.getText(),name.getText()));
        }
        return cities;

    }

    public List<LocationBean> getProvince() {
        List<LocationBean> cities = new ArrayList<LocationBean>();
        for (Element element : provinceElements) {
            Node name = element.attribute("name");
            Node code=element.attribute("code");
            cities.add(new LocationBean(code.getText(),name.getText()));
        }
        return cities;
    }

    public List<LocationBean> getTowns(String cityName) {
        for (Element elements : cityElements) {
            if (elements.attribute("name").getText() != null
                    && elements.attribute("name").getText().equals(cityName)) {
                townElemnts = elements.elements(TOWN_ELEMENT_NAME);
                break;
            }
        }
        List<LocationBean> towns = new ArrayList<LocationBean>();
        for (Element element : townElemnts) {
            Node name = element.attribute("name");
            Node code=element.attribute("code");
            towns.add(new LocationBean(code.getText(),name.getText()));
        }
        return towns;
    }

    /**
     * Returns the root's version attribute, or 1.0 when the document failed to load or the
     * attribute is absent or empty. dom4j's attributeValue yields null for a missing attribute,
     * which TextUtils.isEmpty catches.
     */
    public String getVersion() {
        String version = "1.0";
        if (root != null) {
            version = root.attributeValue("version");
        }
        if (TextUtils.isEmpty(version)) {
            version = "1.0";
        }
        return version;
    }

}
