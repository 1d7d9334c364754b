/*
 * Holds the parsed album list of a store: BaseBean's common fields, obj with the overall picture
 * count, and one AlbumListBean per album. The classes only store values, so a missing key leaves
 * albumList null and a count 0.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /offStoreAlbum/list: the photo albums of a store.
 */
public class StoreClassBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * allnum counts the pictures of all albums.
     */
    public static class ObjBean {

        /**
         * Taken from the server rather than summed from albumList; nothing here keeps it equal to
         * the sum of the num values.
         */
        private int allnum;
        private List<AlbumListBean> albumList;

        public int getAllnum() {
            return allnum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }

        public List<AlbumListBean> getAlbumList() {
            return albumList;
        }

        public void setAlbumList(List<AlbumListBean> albumList) {
            this.albumList = albumList;
        }

        /**
         * One album and its picture count.
         */
        public static class AlbumListBean {

            /**
             * 0 is what a missing key leaves, so a 0 here cannot be told apart from an absent id.
             */
            private int albumId;
            private String albumName;
            private int num;

            public int getAlbumId() {
                return albumId;
            }

            public void setAlbumId(int albumId) {
                this.albumId = albumId;
            }

            public String getAlbumName() {
                return albumName;
            }

            public void setAlbumName(String albumName) {
                this.albumName = albumName;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
