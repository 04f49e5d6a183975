/*
 * Data model for a nested job choice list: a code and a list of top-level groups, each holding
 * named job lists three levels deep, where only the innermost entries carry a job code beside the
 * name. Every level has getters and no setters, so the objects are read as delivered. All levels
 * are Serializable, so a whole tree or any branch can be put into an Intent or Bundle.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;
import java.util.List;

public class ModuleYangGuangJobSelect implements Serializable {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<JobListBean1> jobList;
        private String jobName;

        public List<JobListBean1> getJobList() {
            return jobList;
        }

        public String getJobName() {
            return jobName;
        }

        /**
         * Second level: a name and a list of third-level groups.
         */
        public static class JobListBean1 implements Serializable {

            private String jobName;
            private List<JobListBean2> jobList;

            public String getJobName() {
                return jobName;
            }

            public List<JobListBean2> getJobList() {
                return jobList;
            }

            public static class JobListBean2 implements Serializable {

                private String jobName;
                private List<JobListBean3> jobList;

                public String getJobName() {
                    return jobName;
                }

                public List<JobListBean3> getJobList() {
                    return jobList;
                }

                /**
                 * Leaf level, the only one with a jobCode next to the display name.
                 */
                public static class JobListBean3 implements Serializable {

                    private String jobCode;
                    private String jobName;

                    public String getJobCode() {
                        return jobCode;
                    }

                    public String getJobName() {
                        return jobName;
                    }
                }
            }
        }
    }
}
