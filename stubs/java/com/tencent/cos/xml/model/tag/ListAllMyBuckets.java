// Stand-in for Tencent COS (com.tencent.cos.xml): the bucket list; see README.
package com.tencent.cos.xml.model.tag;

import java.util.ArrayList;
import java.util.List;

public class ListAllMyBuckets {
    public List<Bucket> buckets = new ArrayList<>();

    public static class Bucket {
        public String name;
        public String location;
        /**
         * The fixed bucket list given here leaves this null.
         */
        public String createDate;

        @Override
        public String toString() {
            return "{Bucket:\nName:" + name + "\nLocation:" + location + "\nCreateDate:" + createDate + "\n}";
        }
    }
}
