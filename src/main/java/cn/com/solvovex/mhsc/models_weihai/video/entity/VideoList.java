/*
 * Holds the parsed JSON for the video list: ds carries the entries. Each Video keeps a type, a
 * title and a URL, which the list screen reads to decide how to open it.
 */
package cn.com.solvovex.mhsc.models_weihai.video.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * @desc: 视频列表json包装
 */
public class VideoList extends JsonBean {
    private List<Video> ds;

    public List<Video> getDs() {
        return ds;
    }

    public void setDs(List<Video> ds) {
        this.ds = ds;
    }

    public static class Video extends JsonBean {
        /**
         * Only the exact value "video" makes the entrance screen play in the app. Any other value
         * opens videourl as a web page.
         */
        private String type; // 类型 用于区分是URL还是Video
        private String videotitle; // 标题
        private String videourl; // URL

        public String getType() {
            return type;
        }

        public String getVideotitle() {
            return videotitle;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideotitle(String videotitle) {
            this.videotitle = videotitle;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }
    }
}
