package com.velvivo.jidbm;

/**
 * DBMVersion shows the version of dbMain Information Modeling Tool
 */
public class DBMVersion {

  /**
   * Prints the library version and platform.
   */
  public static void main(String[] args) { 
    // Prints the version and platform separated by one space; args are ignored.
    System.out.println(DBMLibrary.getVersion()+" "+DBMLibrary.getPlatform());
  }

}
