/* Stand-in for AMap SDK type com.amap.api.maps.a (AMap is not served): a type the project's files only name. */
package com.amap.api.maps;

public class a {
    public interface a_2 {
    }
    public interface b {
    }
    public interface d {
    }
    public interface f {
    }
    public interface g {
    }
    public interface h {
    }
    public interface i {
    }
    public interface j {
    }
    public interface k {
    }
    public interface l {
    }
    public interface m {
    }
    public interface n {
    }
    public interface o {
    }
    public interface p {
    }
    public interface q {
    }
    public interface r {
    }
    public interface s {
    }
    public interface t {
    }
    public interface u {
    }
}
