package com.mm.weather.bean;

import java.io.Serializable;
import java.util.List;

/** One province of the city list, with its cities (children) and their districts. */
public class CityBean implements Serializable {
    private String name;
    private List<Children> children;

    public String getName() {
        return name;
    }

    public List<Children> getChildren() {
        return children;
    }

    /** A city of the province; checked marks the one being shown. */
    public static class Children implements Serializable {
        private String name;
        private List<SubChildren> children;
        private boolean checked;

        public String getName() {
            return name;
        }

        public List<SubChildren> getChildren() {
            return children;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /** A district: its name and adcode. */
    public static class SubChildren implements Serializable {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
