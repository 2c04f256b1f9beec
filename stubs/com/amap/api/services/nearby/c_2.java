/* Stand-in for AMap SDK type com.amap.api.services.nearby.c_2 (AMap is not served): a type the project's files only name. */
package com.amap.api.services.nearby;

public class c_2 {
}
