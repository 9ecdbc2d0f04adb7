/*
 * Sorting helpers for lists. sortByField reads an integer-valued field by reflection through
 * getFieldValue and insertion-sorts the elements into a new list. The index sorts reorder a list
 * of IndexedItem in place by getIndex.
 */
package cn.com.solvovex.mhsc.utils;

import cn.com.solvovex.mhsc.callback.IndexedItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListUtils {



    /**
     * Looks only at fields declared on the object's runtime class, not inherited ones. On any
     * failure it returns a fresh Object, whose string form does not parse as an int, so
     * sortByField files that element as unparseable.
     */
    public static <T> Object getFieldValue(T object, String fieldName){
        Object res = new Object();
        try {
            Class cls = object.getClass();
            Field f = cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            res = f.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 按对象的某整数属性进行排序，无法解析的数据放在最后
     * @param isAscending 根据field是否是升序或者降序（true:升序；false:降序）
     */
    public static <T> ArrayList<T> sortByField(String fieldName, List<T> list, boolean isAscending){
        // Holds the elements whose field is not an int, in input order; they are appended after
        // the sorted ones.
        List<T> listFailed = new ArrayList();//解析失败的数据
        if (list == null || list.size() == 0) {
            // Null or empty input gives null, not an empty list.
            return null;
        }
            ArrayList<T> listRight = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                try {
                    T t = list.get(i);
                    String field = fieldName;
                    int info = 0;
                    try {
                        info = Integer.parseInt("" + String.valueOf(ListUtils.getFieldValue(t, field)));
                    } catch (Exception e) {
                        listFailed.add(t);
                        continue;
                    }
                    if (listRight.size() != 0) {
                        for (int k = 0; k < listRight.size(); k++) {
                            String fieldValueSorted = Integer.parseInt("" + String.valueOf(ListUtils.getFieldValue(listRight.get(k), field))) + "";
                            // The element goes before the first sorted one that is not smaller
                            // (ascending) or not larger (descending); otherwise it is appended.
                            // Ascending example: 5 into [3, 7] stops at k=1 and gives [3, 5, 7],
                            // while 9 reaches the last k and is appended. An equal value lands
                            // before its earlier equals, so ties come out in reverse input order.
                            if ((info <= Integer.parseInt(fieldValueSorted) || !isAscending) && (info >= Integer.parseInt(fieldValueSorted) || isAscending)) {
                                listRight.add(k, t);
                                break;
                            } else if (k == listRight.size() - 1) {
                                listRight.add(t);
                                break;
                            }
                        }
                    } else {
                        listRight.add(t);
                    }
                } catch (Exception e) {
                    // Any exception outside the first parse discards the whole result and returns
                    // null.
                    return null;//如果错误 则返回空
                }
            }
        listRight.addAll(listFailed);//返回排序好的
        return listRight;
    }

    public static void sortByIndexAscending(List<? extends IndexedItem> list) {
        //1,2,3,4
        Collections.sort(list, new Comparator<IndexedItem>() {
            @Override
            public int compare(IndexedItem o1, IndexedItem o2) {
                // Sorts in place by getIndex, smallest first; the list must be modifiable.
                return o1.getIndex() - o2.getIndex();
            }

        });
    }

    public static void sortByIndexDescending(List<? extends IndexedItem> list) {
        //4,3,2,1
        Collections.sort(list, new Comparator<IndexedItem>() {
            @Override
            public int compare(IndexedItem o1, IndexedItem o2) {
                // Sorts in place by getIndex, largest first.
                return o2.getIndex() - o1.getIndex();
            }

        });
    }
}
