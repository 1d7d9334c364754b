/*
 * Holds the daily task list, with each task's id, type, status, name, note and icon. taskStatus
 * decides what a task row offers. A screen that branches on it needs a default for any value other
 * than 1, 2 or 3.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 每日任务，/homePage/taskList 的返回.
 */
public class TaskBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * taskStatus 1 is to do, 2 done and waiting to be claimed, 3 claimed.
     */
    public static class ObjBean {

        private int taskId;
        private int taskType;
        /**
         * Defaults to 0 until set, and 0 is none of the listed states.
         */
        private int taskStatus;
        private String taskName;
        /**
         * Free text shown with the task; null until set.
         */
        private String mark;
        private String taskIcon;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public void setTaskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
        }
    }
}
