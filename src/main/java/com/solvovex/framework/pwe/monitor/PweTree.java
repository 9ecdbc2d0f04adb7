/*
 * Builds the navigation tree of the planned-work monitor from tables in the pwe schema. init adds
 * two root nodes, the enabled and disabled task lists, and each names a loader method in this
 * class for its children. Those loaders query planed_work_define for the current
 * BusinessNames.APPID, filtered by availableflag, and add one node per task. Each task node in
 * turn names createPwiNodes, which lists that task's instances. Node links point at PWEControler
 * handlers through pwe.do?method=..., with ids and names URL-encoded.
 */
package com.solvovex.framework.pwe.monitor;

import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.taglib.smarttree.STreeBuilderSupport;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PweTree extends STreeBuilderSupport {
    /**
     * Adds one node per task with availableflag '0', the children of the disabled list root. The
     * pwdid put in data is what createPwiNodes reads back from its para.
     */
    public void createDisableWorkListNodes(String parentNodeId, DataObject para) throws AppException {
        Sql sql = new Sql();
        sql.setSql(" select pwdid, pwdname, pausebegintime, pauseendtime from pwe.planed_work_define where appinstanceid = ? and availableflag = '0' ");
        sql.setString(1, BusinessNames.APPID);
        DataStore wd = sql.executeQuery();
        if (wd.rowCount() != 0) {
            for (int i = 0; i < wd.rowCount(); i++) {
                String pwdid = wd.getString(i, "pwdid");
                String pwdname = wd.getString(i, "pwdname");
                DataObject data = new DataObject();
                data.put("pwdid", pwdid);
                // The link carries pwdid and pwdname as query parameters; encodeParam keeps
                // spaces, ampersands or non-ASCII names from breaking the URL.
                this.addChildItem("", pwdid, pwdname, "pwe.do?method=fwPageDisableWorkJsp&pwdid=" + encodeParam(pwdid) + "&pwdname=" +
                                  encodeParam(pwdname), "createPwiNodes", data).setIconId("pwe_typwd");
            }
        }
    }

    /**
     * URL-encodes as UTF-8; a null value becomes the text "null" through String.valueOf. Every JVM
     * supports UTF-8, so the wrapped exception is not expected in practice.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Mirror of createDisableWorkListNodes for availableflag '1', with enabled-task links and
     * icon.
     */
    public void createEnableWorkListNodes(String parentNodeId, DataObject para) throws AppException {
        Sql sql = new Sql();
        sql.setSql(" select pwdid, pwdname, pausebegintime, pauseendtime from pwe.planed_work_define where appinstanceid = ? and availableflag = '1' ");
        sql.setString(1, BusinessNames.APPID);
        DataStore wd = sql.executeQuery();
        if (wd.rowCount() != 0) {
            for (int i = 0; i < wd.rowCount(); i++) {
                String pwdid = wd.getString(i, "pwdid");
                String pwdname = wd.getString(i, "pwdname");
                DataObject data = new DataObject();
                data.put("pwdid", pwdid);
                this.addChildItem("", pwdid, pwdname, "pwe.do?method=fwPageEnableWorkJsp&pwdid=" + encodeParam(pwdid) + "&pwdname=" +
                                  encodeParam(pwdname), "createPwiNodes", data).setIconId("pwe_qypwd");
            }
        }
    }

    /**
     * Lists the instances of the task whose pwdid arrives in para. The join with
     * planed_work_define gives each instance its parent task's availableflag.
     */
    public void createPwiNodes(String parentNodeId, DataObject para) throws AppException {
        String pwdid = para.getString("pwdid");
        Sql sql = new Sql();
        sql.setSql(" select a.pwiid, a.pwiname, b.availableflag from pwe.planed_work_instance a,pwe.planed_work_define b  where a.pwdid = b.pwdid and a.pwdid = ? ");
        sql.setString(1, pwdid);
        DataStore wi = sql.executeQuery();
        if (wi.rowCount() != 0) {
            for (int i = 0; i < wi.rowCount(); i++) {
                String pwiid = wi.getString(i, "pwiid");
                String pwiname = wi.getString(i, "pwiname");
                String availableflag = wi.getString(i, "availableflag");
                // Both branches build the same link and differ only in icon; a row whose flag is
                // neither '1' nor '0' gets no node.
                if (availableflag.equals("1")) {
                    this.addChildItem("", pwiid, pwiname, "pwe.do?method=fwPagePwixx&pwiid=" + encodeParam(pwiid) + "&pwiname=" +
                                      encodeParam(pwiname), null, null).setIconId("pwe_qypwi");
                }
                if (availableflag.equals("0")) {
                    this.addChildItem("", pwiid, pwiname, "pwe.do?method=fwPagePwixx&pwiid=" + encodeParam(pwiid) + "&pwiname=" +
                                      encodeParam(pwiname), null, null).setIconId("pwe_typwi");
                }
            }
        }
    }

    public void init(DataObject data) throws Exception {
        // The labels are the Chinese captions for the enabled and disabled task lists; the given
        // data is passed on to their child loaders.
        this.addChildItem("", "enableWorkList", "启用的任务列表", "pwe.do?method=fwPageEnableWorkListJsp", "createEnableWorkListNodes", data).setIconId("pwe_qyworklist");
        this.addChildItem("", "disableWorkList", "停用的任务列表", "pwe.do?method=fwPageDisableWorkListJsp", "createDisableWorkListNodes", data).setIconId("pwe_tyworklist");
    }
}
