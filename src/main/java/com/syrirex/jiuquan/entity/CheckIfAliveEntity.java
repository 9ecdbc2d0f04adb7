package com.syrirex.jiuquan.entity;

import java.util.List;

/**
 * 活体检测checkIfAlive的请求：待检测的人脸照片
 */
public class CheckIfAliveEntity {
    private AliveDataBean aliveData;

    public void setAliveData(AliveDataBean aliveData) {
        this.aliveData = aliveData;
    }

    public static class AliveDataBean {
        private List<String> pics;

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
