/*
 * Parses an area XML stream once in the constructor with dom4j and keeps only the province
 * elements. Every lookup walks those elements on demand and turns the matches into LocationBean
 * code/name pairs. City lookup matches a province by its name attribute. Town lookup first gathers
 * the cities of all provinces and then matches the city name.
 */
package cn.com.solvovex.mhsc.models.area;

import android.content.Context;

import cn.com.solvovex.mhsc.models.life_identify.bean.LocationBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 行政区划数据：area.xml(根下为省"sheng"，省下为市"city"，市下为区县"area"，各有name、code)中的省、市、区县。
 * 读取失败时各列表为空。
 */
public class AreaDataSource {

    private List<Element> provinces = new ArrayList<>();

    public AreaDataSource(Context context, int rawId) {
        // Opens the raw resource and hands the stream to the other constructor, which closes it.
        this(context, context.getResources().openRawResource(rawId));
    }

    public AreaDataSource(Context context, InputStream inputStream) {
        // try-with-resources closes the stream whether parsing succeeds or throws.
        try (InputStream in = inputStream) {
            SAXReader reader = new SAXReader();
            // With both external-entity features off, entity references are not loaded from
            // outside the document.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document document = reader.read(in);
            provinces = document.getRootElement().elements("sheng");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<LocationBean> getProvinces() {
        return beans(provinces);
    }

    /**
     * 某省(按名称)的市
     */
    public List<LocationBean> getCities(String provinceName) {
        return beans(children(provinces, provinceName, "city"));
    }

    /**
     * 某市(按名称)的区县
     */
    public List<LocationBean> getTowns(String cityName) {
        // Cities of every province are merged, so a city name used in two provinces yields the
        // towns of the first one found.
        List<Element> cities = new ArrayList<>();
        for (Element province : provinces) {
            cities.addAll(province.elements("city"));
        }
        return beans(children(cities, cityName, "area"));
    }

    private static List<Element> children(List<Element> parents, String name, String childName) {
        for (Element parent : parents) {
            // A missing name attribute reads as "" and matches only an empty search name; the
            // first match wins.
            if (parent.attributeValue("name", "").equals(name)) {
                return parent.elements(childName);
            }
        }
        return new ArrayList<>();
    }

    private static List<LocationBean> beans(List<Element> elements) {
        List<LocationBean> beans = new ArrayList<>();
        for (Element element : elements) {
            // A missing code or name attribute gives null in that field of the bean.
            beans.add(new LocationBean(element.attributeValue("code"), element.attributeValue("name")));
        }
        return beans;
    }
}
