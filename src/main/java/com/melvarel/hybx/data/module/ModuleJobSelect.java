/*
 * Holds a three-level job catalogue: a text code and a list of TotalJobType groups, each naming an
 * occupation and holding JobTypeList categories. Each category in turn holds JobTypeDetailList
 * entries with an occupation code and name. Finding the name for a code means walking all three
 * lists and checking each for null. There are no setters.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleJobSelect implements Serializable {

    private String code;
    private List<TotalJobType> data;

    public String getCode() {
        return code;
    }

    public List<TotalJobType> getData() {
        return data;
    }

    public static class TotalJobType implements Serializable {

        private List<JobTypeList> ocDTO;
        private String occupation;

        public List<JobTypeList> getOcDTO() {
            return ocDTO;
        }

        public String getOccupation() {
            return occupation;
        }

        public static class JobTypeList implements Serializable {

            private List<JobTypeDetailList> jobtypePOJOList;
            private String occupationCategory;

            public List<JobTypeDetailList> getJobtypePOJOList() {
                return jobtypePOJOList;
            }

            public String getOccupationCategory() {
                return occupationCategory;
            }

            public static class JobTypeDetailList implements Serializable {

                /**
                 * The code is text, so matching a selected code must use equals, not ==.
                 */
                private String occupationCode;
                private String occupationName;

                public String getOccupationCode() {
                    return occupationCode;
                }

                public String getOccupationName() {
                    return occupationName;
                }
            }
        }
    }
}
