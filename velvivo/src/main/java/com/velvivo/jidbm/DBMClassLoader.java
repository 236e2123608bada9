package com.velvivo.jidbm;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * This class loads, initializes and executes a class.
 */
public class DBMClassLoader {
  /*
   * class variables
   */
  // This Hashtable contains the list of classloaders for multi class loading
  private static Hashtable<String, ClassLoader> classLoaders = null;

  /**
   * This function returns the correct classloader
   * 
   * @param cname
   *          the local classloader list key
   * @return it returns the correct classloader
   */
  public static ClassLoader getClassLoader(String cname) {

    return classLoaders.get(cname);

  }

  /**
   * This function loads & execute a class starting from the classname (or jarname)
   * 
   * @param classpath
   *          the class path
   * @param cname
   *          the class name
   */
  public static void executeClass(String classpath, String cname) {
    if ((cname.length() >= 4) && (cname.substring(cname.length() - 4, cname.length()).equalsIgnoreCase(".jar"))) {
      // Find the main-class attribute
      cname = findJarMainClass(cname);
    }

    // Find the classname path
    String cnamePath = "";

    // Set the classpath list
    StringTokenizer st = new StringTokenizer(classpath, System.getProperty("path.separator"));

    // Set the file list
    File[] files = new File[st.countTokens()];

    // Set the URL list
    URL[] urls = new URL[st.countTokens()];

    // Set the index of file and url list
    int j = 0;

    // For every token
    while (st.hasMoreTokens()) {
      // Read the token
      String token = st.nextToken();

      // Set the file
      files[j] = new File(token);

      // If is the first token
      if (j == 0) {
        // Set the absolute path of the token
        cnamePath = files[j].getAbsolutePath();
      }

      try {
        // Set the token to URL
        urls[j] = files[j].toURI().toURL();
      } catch (MalformedURLException e) {
        System.out.println("MalformedURLException: " + e.getMessage());
      }

      // Increase the index of file and url
      j++;
    }

    // Set the URLClassLoader
    ClassLoader loader = new URLClassLoader(urls);

    // If no one ClassLoaders is initialized
    if (classLoaders == null) {
      // Set the Hashtable of classloaders (multi-classloaders)
      classLoaders = new Hashtable<>();
    }

    // If the classname exists into ClassLoaders list
    if (classLoaders.containsKey(cname)) {
      // Remove the record from ClassLoaders list
      classLoaders.remove(cname);
    }

    // Add the new record into ClassLoaders list
    classLoaders.put(cname, loader);

    try {
      // Set the Class Object from loader
      Class<?> clazz = loader.loadClass(cname);

      // Reset the path to correct execution
      cnamePath = "";

      try {
        // Find the correct function (no parameters)
        Method m = clazz.getDeclaredMethod("runDBM", new Class[0]);

        try {
          try {
            // Run the correct function (function definition)
            m.invoke(null, new Object[0]);
          } catch (InvocationTargetException invocationEx) {
            System.out.println("InvocationTargetException: " + invocationEx.getMessage());
            invocationEx.printStackTrace();
          }
        } catch (IllegalAccessException accessEx) {
          System.out.println("IllegalAccessException: " + accessEx.getMessage());
        }
      } catch (NoSuchMethodException noMethodEx) {
        System.out.println("NoSuchMethodException: " + noMethodEx.getMessage());
      }
    } catch (NoClassDefFoundError err) {
      String packageName = findPackageName(cname, cnamePath);

      String packageClassPath = findClassPathPackage(packageName, cnamePath);

      if (!packageClassPath.equals("")) {
        classpath += File.pathSeparator + packageClassPath;
      }

      if (!packageName.equals("")) {
        executeClass(classpath, packageName);
      } else
        System.out.println("NoClassDefFoundError: " + err.getMessage());
    } catch (ClassNotFoundException notFoundEx) {
      System.out.println("ClassNotFoundException: " + notFoundEx.getMessage());
    }

  }

  /**
   * This function returns the package class path
   * 
   * @param pname
   *          the package name
   * @param cnamePath
   *          the main-class path
   * @return it returns the package class path
   */
  private static String findClassPathPackage(String pname, String cnamePath) {
    // Find the classname path
    String pnamePackageName = "";

    // If the package name have an apex
    if (pname.lastIndexOf(".") >= 0) {
      // Read the package path
      pnamePackageName = pname.substring(0, pname.lastIndexOf(".")).replace(".", File.separator);
    }

    // Read the package absolute path
    return cnamePath.substring(0, cnamePath.lastIndexOf((pnamePackageName.equals("") ? "" : File.separator) + pnamePackageName));

  }

  /**
   * This function returns the package name
   * 
   * @param cname
   *          the class name
   * @param cnamePath
   *          the class name classpath
   * @return it returns the package name
   */
  private static String findPackageName(String cname, String cnamePath) {
    // Find the classname path
    String cnamePackageName = "";

    // If the package name have an apex
    if (cname.lastIndexOf(".") >= 0) {
      // Read the package path
      cnamePackageName = cname.substring(0, cname.lastIndexOf(".")).replace(".", File.separator);
    }

    // Set the package name to be found
    String packageName = "";

    // If the class path is set and contains the package path
    if (!cnamePath.equals("") && (cnamePackageName.equals("") || (cnamePath.lastIndexOf(cnamePackageName) >= 0))) {
      // Read the package absolute path
      packageName = cnamePath.substring(0, cnamePath.lastIndexOf((cnamePackageName.equals("") ? "" : File.separator) + cnamePackageName));

      // If the package name have an apex
      if (packageName.lastIndexOf(File.separator) >= 0) {
        packageName = packageName.substring(packageName.lastIndexOf(File.separator) + 1);
        packageName = packageName + File.separator + cname;
        packageName = packageName.replace(File.separator, ".");
      } else
        // Reset the package name
        packageName = "";
    }

    // Return the found package name
    return packageName;
  }

  /**
   * This function finds the main attribute of the passed jar-file
   * 
   * @param jarname
   *          the jar-file
   * @return it returns a string with main-class attribute
   */
  public static String findJarMainClass(String jarname) {
    // Create the main-class attribute
    String cname = "";

    // Open the jar-file
    File f = new File(jarname);

    // If the jar-file can read
    if (f.canRead()) {
      // Open the jar; it is closed as well when reading its manifest fails
      try (JarFile jar = new JarFile(f)) {

        // Read the manifest
        Manifest manifest = jar.getManifest();

        // Read the main attributes
        Attributes mattr = manifest.getMainAttributes();

        // For every attribute of manifest
        Iterator iterator = mattr.keySet().iterator();

        while (iterator.hasNext()) {
          // Read the attribute
          Object key = iterator.next();

          // If the next attribute is the classname
          if (key.toString().equalsIgnoreCase("Main-Class")) {
            // Close the jar-file
            jar.close();

            return mattr.getValue((Attributes.Name) key);
          }

        }

        // If no main-class attribute is found
        jar.close();
      } catch (Exception exc) {
        System.out.println("Failed to read manifest for " + f.getAbsolutePath() + ": " + exc.getMessage());
      }
    } else {
      System.out.println("No such file: " + f.getAbsolutePath() + ".");
    }

    // Print error
    if (cname.equals("")) {
      System.out.println("No Main-class attribute in manifest file of " + f.getAbsolutePath() + ".");
    }

    // Return the class to execute
    return cname;
  }

  /**
   * This function executes a function into a class/method for a "external MDL"
   * 
   * @param classpath
   *          the class path
   * @param cname
   *          the class name
   * @param fname
   *          the function name
   * @param params
   *          the function parameters
   */
  public static void executeExternMDL(String classpath, String cname, String fname, Object[] params) {
    if ((cname.length() >= 4) && (cname.substring(cname.length() - 4, cname.length()).equalsIgnoreCase(".jar"))) {
      // Find the main-class attribute
      cname = findJarMainClass(cname);
    }

    // Find the classname path
    String cnamePath = "";

    // Set the classpath list
    StringTokenizer st = new StringTokenizer(classpath, System.getProperty("path.separator"));

    // Set the file list
    File[] files = new File[st.countTokens()];

    // Set the URL list
    URL[] urls = new URL[st.countTokens()];

    // Set the index of file and url list
    int j = 0;

    // For every token
    while (st.hasMoreTokens()) {
      // Read the token
      String token = st.nextToken();

      // Set the file
      files[j] = new File(token);

      // If is the first token
      if (j == 0) {
        // Set the absolute path of the token
        cnamePath = files[j].getAbsolutePath();
      }

      try {
        // Set the token to URL
        urls[j] = files[j].toURI().toURL();
      } catch (MalformedURLException e) {
        System.out.println("MalformedURLException: " + e.getMessage());
      }

      // Increase the index of file and url
      j++;
    }

    // Set the URLClassLoader
    ClassLoader loader = new URLClassLoader(urls);

    try {
      // Set the Class Object from loader
      Class<?> clazz = loader.loadClass(cname);

      // Reset the path to correct execution
      cnamePath = "";

      // Set the parameters
      Object[] objectParameters = new Object[params.length / 2];
      Class<?>[] classParameters = new Class[params.length / 2];

      // Set the parameter list
      for (int i = 0; i < params.length; i++, i++) {
        // If the object i is a String data
        if (params[i].getClass().getName().compareTo("[Ljava.lang.String;") == 0) {
          objectParameters[i / 2] = params[i + 1];
        } else {
          objectParameters[i / 2] = new Integer(Integer.parseInt((String) params[i + 1]));
        }

        // Read the parameter class type
        classParameters[i / 2] = objectParameters[i / 2].getClass();
      }

      try {
        // Find the correct function (has parameters)
        Method m = clazz.getDeclaredMethod(fname, classParameters);

        try {
          try {
            // Run the correct function (function definition)
            m.invoke(null, objectParameters);
          } catch (InvocationTargetException invocationEx) {
            System.out.println("InvocationTargetException: " + invocationEx.getMessage());
            invocationEx.printStackTrace();
          }
        } catch (IllegalAccessException accessEx) {
          System.out.println("IllegalAccessException: " + accessEx.getMessage());
        }
      } catch (NoSuchMethodException noMethodEx) {
        System.out.println("NoSuchMethodException: " + noMethodEx.getMessage());
      }
    } catch (NoClassDefFoundError err) {
      String packageName = findPackageName(cname, cnamePath);

      String packageClassPath = findClassPathPackage(packageName, cnamePath);

      if (!packageClassPath.equals("")) {
        classpath += File.pathSeparator + packageClassPath;
      }

      if (!packageName.equals("")) {
        executeExternMDL(classpath, packageName, fname, params);
      } else
        System.out.println("NoClassDefFoundError: " + err.getMessage());
    } catch (ClassNotFoundException notFoundEx) {
      System.out.println("ClassNotFoundException: " + notFoundEx.getMessage());
    }
  }

  /**
   * This function executes a function from the defined function in a class
   * 
   * @param classpath
   *          the classpath into "operatority system"
   * @param fname
   *          the function name
   * @param oid
   *          the only transformation oid
   * @param toid
   *          the toid list of transformations (ordered)
   * @return it returns true or false value
   */
  public static boolean executeTransfoClass(String classpath, String fname, int oid, int[] toid) {
    // Set the classpath list
    StringTokenizer st = new StringTokenizer(classpath, System.getProperty("path.separator"));

    // Set the file list
    File[] files = new File[st.countTokens()];

    // Set the URL list
    URL[] urls = new URL[st.countTokens()];

    // Set the index of file and url list
    int j = 0;

    // For every token
    while (st.hasMoreTokens()) {
      // Read the token
      String token = st.nextToken();

      // Set the file
      files[j] = new File(token);

      try {
        // Set the token to URL
        urls[j] = files[j].toURI().toURL();
      } catch (MalformedURLException e) {
        System.out.println("MalformedURLException: " + e.getMessage());
      }

      // Increase the index of file and url
      j++;
    }

    // Set the URLClassLoader
    ClassLoader loader = new URLClassLoader(urls);

    try {
      // Set the Class Object from loader
      Class<?> clazz = loader.loadClass("Transfo");

      // Set the parameters list size
      Object[] objectParameters = new Object[1];

      // If the user have selected an only transfo
      if (oid > 0) {
        objectParameters[0] = new Integer(oid);
      }
      // If the user have selected a toid list
      else {
        // Create the function parameters
        Integer[] tintoid = new Integer[toid.length];

        for (int k = 0; k < toid.length; k++) {
          tintoid[k] = new Integer(toid[k]);
        }

        objectParameters[0] = tintoid;
      }

      // Set the parameter class type
      Class<?>[] classParameters = { objectParameters[0].getClass() };

      try {
        // Find the correct function (has parameters)
        Method m = clazz.getDeclaredMethod(fname, classParameters);

        try {
          try {
            // Run the correct function (function definition) and return its values
            Boolean result = (Boolean) m.invoke(null, objectParameters);
            return result.booleanValue();
          } catch (InvocationTargetException invocationEx) {
            System.out.println("InvocationTargetException: " + invocationEx.getMessage());
            invocationEx.printStackTrace();
            return false;
          }
        } catch (IllegalAccessException accessEx) {
          System.out.println("IllegalAccessException: " + accessEx.getMessage());
          return false;
        }
      } catch (NoSuchMethodException noMethodEx) {
        System.out.println("NoSuchMethodException: " + noMethodEx.getMessage());
        return false;
      }
    } catch (ClassNotFoundException notFoundEx) {
      System.out.println("ClassNotFoundException: " + notFoundEx.getMessage());
      return false;
    }
  }

  /**
   * This function executes a function from the defined function in a class to a Integration Transformation
   * 
   * @param classpath
   *          the classpath into "operatority system"
   * @param fname
   *          the function name
   * @param moid
   *          the master table object id
   * @param tmoid
   *          the master table temporary object id
   * @param soid
   *          the slave table object id
   * @param tsoid
   *          the slave table temporary object id
   * @param sup
   *          the temporary-non-temporary table selection also for the next slave table into the selection tree
   * @param tsuoid
   *          the slave update table object id
   * @param type
   *          the type of transformation table source (permanent or temporary)
   * @return it returns true or false value
   */
  public static boolean executeTransfoIntegrationClass(String classpath, String fname, int moid, int[] tmoid, int soid, int[] tsoid, String sup, int tsuoid[], short type) {
    // Set the classpath list
    StringTokenizer st = new StringTokenizer(classpath, System.getProperty("path.separator"));

    // Set the file list
    File[] files = new File[st.countTokens()];

    // Set the URL list
    URL[] urls = new URL[st.countTokens()];

    // Set the index of file and url list
    int j = 0;

    // For every token
    while (st.hasMoreTokens()) {
      // Read the token
      String token = st.nextToken();

      // Set the file
      files[j] = new File(token);

      try {
        // Set the token to URL
        urls[j] = files[j].toURI().toURL();
      } catch (MalformedURLException e) {
        System.out.println("MalformedURLException: " + e.getMessage());
      }

      // Increase the index of file and url
      j++;
    }

    // Set the URLClassLoader
    ClassLoader loader = new URLClassLoader(urls);

    try {
      // Set the Class Object from loader
      Class<?> clazz = loader.loadClass("Transfo");

      // Set the parameters list size
      Object[] objectParameters = new Object[7];

      // Set the parameters master temporary table
      {
        objectParameters[0] = new Integer(moid);

        // Create the function parameters
        Integer[] tintoid = new Integer[tmoid.length];

        for (int k = 0; k < tmoid.length; k++) {
          tintoid[k] = new Integer(tmoid[k]);
        }

        objectParameters[1] = tintoid;
      }

      // Set the parameters slave table
      {
        objectParameters[2] = new Integer(soid);

        // Create the function parameters
        Integer[] tintoid = new Integer[tsoid.length];

        for (int k = 0; k < tsoid.length; k++) {
          tintoid[k] = new Integer(tsoid[k]);
        }

        objectParameters[3] = tintoid;
      }

      // Set the parameter non-temporary table
      objectParameters[4] = sup;

      // Set the parameters slave update table
      {
        // Create the function parameters
        Integer[] tintoid = new Integer[tsuoid.length];

        for (int k = 0; k < tsuoid.length; k++) {
          tintoid[k] = new Integer(tsuoid[k]);
        }

        objectParameters[5] = tintoid;
      }

      // Set the parameter type
      objectParameters[6] = new Short(type);

      // Set the parameter class type
      Class<?>[] classParameters = { objectParameters[0].getClass(), objectParameters[1].getClass(), objectParameters[2].getClass(), objectParameters[3].getClass(), objectParameters[4].getClass(),
          objectParameters[5].getClass(), objectParameters[6].getClass() };

      try {
        // Find the correct function (has parameters)
        Method m = clazz.getDeclaredMethod(fname, classParameters);

        try {
          try {
            // Run the correct function (function definition) and return its values
            Boolean result = (Boolean) m.invoke(null, objectParameters);
            return result.booleanValue();
          } catch (InvocationTargetException invocationEx) {
            System.out.println("InvocationTargetException: " + invocationEx.getMessage());
            invocationEx.printStackTrace();
            return false;
          }
        } catch (IllegalAccessException accessEx) {
          System.out.println("IllegalAccessException: " + accessEx.getMessage());
          return false;
        }
      } catch (NoSuchMethodException noMethodEx) {
        System.out.println("NoSuchMethodException: " + noMethodEx.getMessage());
        return false;
      }
    } catch (ClassNotFoundException notFoundEx) {
      System.out.println("ClassNotFoundException: " + notFoundEx.getMessage());
      return false;
    }
  }

  /**
   * This function loads & execute an external function into an object
   * 
   * @param classpath
   *          the class path
   * @param cname
   *          the class name
   * @param fname
   *          the function name
   * @param colid
   *          the object id
   * @param comment
   *          the string parameter
   */
  public static int executeAnalysisFunction(String classpath, String cname, String fname, int colid, String comment) {
    if ((cname.length() >= 4) && (cname.substring(cname.length() - 4, cname.length()).equalsIgnoreCase(".jar"))) {
      // Find the main-class attribute
      cname = findJarMainClass(cname);
    }

    // Find the classname path
    String cnamePath = "";

    // Set the classpath list
    StringTokenizer st = new StringTokenizer(classpath, System.getProperty("path.separator"));

    // Set the file list
    File[] files = new File[st.countTokens()];

    // Set the URL list
    URL[] urls = new URL[st.countTokens()];

    // Set the index of file and url list
    int j = 0;

    // For every token
    while (st.hasMoreTokens()) {
      // Read the token
      String token = st.nextToken();

      // Set the file
      files[j] = new File(token);

      // If is the first token
      if (j == 0) {
        // Set the absolute path of the token
        cnamePath = files[j].getAbsolutePath();
      }

      try {
        // Set the token to URL
        urls[j] = files[j].toURI().toURL();
      } catch (MalformedURLException e) {
        System.out.println("MalformedURLException: " + e.getMessage());
      }

      // Increase the index of file and url
      j++;
    }

    // Set the URLClassLoader
    ClassLoader loader = new URLClassLoader(urls);

    try {
      // Set the Class Object from loader
      Class<?> clazz = loader.loadClass(cname);

      // Reset the path to correct execution
      cnamePath = "";

      // Set the parameters
      Object[] objectParameters = new Object[2];

      // Set the object id
      objectParameters[0] = new Integer(colid);

      // Set the string parameter
      objectParameters[1] = comment;

      // Set the parameter list
      Class<?>[] classParameters = { objectParameters[0].getClass(), objectParameters[1].getClass() };

      try {
        // Find the correct function (has parameters)
        Method m = clazz.getDeclaredMethod(fname, classParameters);

        try {
          try {
            // Run the correct function (function definition) and return its values
            Integer result = (Integer) m.invoke(null, objectParameters);
            return result.intValue();
          } catch (InvocationTargetException invocationEx) {
            System.out.println("InvocationTargetException: " + invocationEx.getMessage());
            invocationEx.printStackTrace();
          }
        } catch (IllegalAccessException accessEx) {
          System.out.println("IllegalAccessException: " + accessEx.getMessage());
        }
      } catch (NoSuchMethodException noMethodEx) {
        System.out.println("NoSuchMethodException: " + noMethodEx.getMessage());
      }
    } catch (NoClassDefFoundError err) {
      String packageName = findPackageName(cname, cnamePath);

      String packageClassPath = findClassPathPackage(packageName, cnamePath);

      if (!packageClassPath.equals("")) {
        classpath += File.pathSeparator + packageClassPath;
      }

      if (!packageName.equals("")) {
        return executeAnalysisFunction(classpath, packageName, fname, colid, comment);
      } else
        System.out.println("NoClassDefFoundError: " + err.getMessage());
    } catch (ClassNotFoundException notFoundEx) {
      System.out.println("ClassNotFoundException: " + notFoundEx.getMessage());
    }

    return 0;
  }

  /**
   * This function executes a function from the defined function in a class
   * 
   * @param classpath
   *          the classpath into "operatority system"
   * @param fname
   *          the function name
   * @param toidUsr
   *          the toid list of transformations (ordered)
   * @param idtype
   *          the type of transformation
   * @return it returns a variable value
   */
  public static int executeTransformationFunction(String classpath, String cname, String fname, int[] toidUsr, int idtype) {
    if ((cname.length() >= 4) && (cname.substring(cname.length() - 4, cname.length()).equalsIgnoreCase(".jar"))) {
      // Find the main-class attribute
      cname = findJarMainClass(cname);
    }

    // Find the classname path
    String cnamePath = "";

    // Set the classpath list
    StringTokenizer st = new StringTokenizer(classpath, System.getProperty("path.separator"));

    // Set the file list
    File[] files = new File[st.countTokens()];

    // Set the URL list
    URL[] urls = new URL[st.countTokens()];

    // Set the index of file and url list
    int j = 0;

    // For every token
    while (st.hasMoreTokens()) {
      // Read the token
      String token = st.nextToken();

      // Set the file
      files[j] = new File(token);

      // If is the first token
      if (j == 0) {
        // Set the absolute path of the token
        cnamePath = files[j].getAbsolutePath();
      }

      try {
        // Set the token to URL
        urls[j] = files[j].toURI().toURL();
      } catch (MalformedURLException e) {
        System.out.println("MalformedURLException: " + e.getMessage());
      }

      // Increase the index of file and url
      j++;
    }

    // Set the URLClassLoader
    ClassLoader loader = new URLClassLoader(urls);

    try {
      // Set the Class Object from loader
      Class<?> clazz = loader.loadClass(cname);

      // Reset the path to correct execution
      cnamePath = "";

      // Create the function parameters
      Integer[] tintoid = new Integer[toidUsr.length];

      for (int k = 0; k < toidUsr.length; k++) {
        tintoid[k] = new Integer(toidUsr[k]);
      }

      // Set the parameters list size
      Object[] objectParameters = new Object[2];
      {
        objectParameters[0] = tintoid;
        objectParameters[1] = new Integer(idtype);
      }

      // Set the parameters list
      Class<?>[] classParameters = { objectParameters[0].getClass(), objectParameters[1].getClass() };

      try {
        // Find the correct function (has parameters)
        Method m = clazz.getDeclaredMethod(fname, classParameters);

        try {
          try {
            // Run the correct function (function definition) and return its values
            Integer result = (Integer) m.invoke(null, objectParameters);
            return result.intValue();
          } catch (InvocationTargetException invocationEx) {
            System.out.println("InvocationTargetException: " + invocationEx.getMessage());
            invocationEx.printStackTrace();
          }
        } catch (IllegalAccessException accessEx) {
          System.out.println("IllegalAccessException: " + accessEx.getMessage());
        }
      } catch (NoSuchMethodException noMethodEx) {
        System.out.println("NoSuchMethodException: " + noMethodEx.getMessage());
      }
    } catch (NoClassDefFoundError err) {
      String packageName = findPackageName(cname, cnamePath);

      String packageClassPath = findClassPathPackage(packageName, cnamePath);

      if (!packageClassPath.equals("")) {
        classpath += File.pathSeparator + packageClassPath;
      }

      if (!packageName.equals("")) {
        return executeTransformationFunction(classpath, packageName, fname, toidUsr, idtype);
      } else
        System.out.println("NoClassDefFoundError: " + err.getMessage());
    } catch (ClassNotFoundException notFoundEx) {
      System.out.println("ClassNotFoundException: " + notFoundEx.getMessage());
    }

    return 0;
  }

  /**
   * This function executes a function from the defined function in a class
   * 
   * @param classpath
   *          the classpath into "operatority system"
   * @param fname
   *          the function name
   * @param parameters
   *          the parameter into method
   */
  public static void executePatternFunction(String classpath, String cname, String fname, int parameters, String val1, String val2, String val3, String val4, String val5) {
    if ((cname.length() >= 4) && (cname.substring(cname.length() - 4, cname.length()).equalsIgnoreCase(".jar"))) {
      // Find the main-class attribute
      cname = findJarMainClass(cname);
    }

    // Find the classname path
    String cnamePath = "";

    // Set the classpath list
    StringTokenizer st = new StringTokenizer(classpath, System.getProperty("path.separator"));

    // Set the file list
    File[] files = new File[st.countTokens()];

    // Set the URL list
    URL[] urls = new URL[st.countTokens()];

    // Set the index of file and url list
    int j = 0;

    // For every token
    while (st.hasMoreTokens()) {
      // Read the token
      String token = st.nextToken();

      // Set the file
      files[j] = new File(token);

      // If is the first token
      if (j == 0) {
        // Set the absolute path of the token
        cnamePath = files[j].getAbsolutePath();
      }

      try {
        // Set the token to URL
        urls[j] = files[j].toURI().toURL();
      } catch (MalformedURLException e) {
        System.out.println("MalformedURLException: " + e.getMessage());
      }

      // Increase the index of file and url
      j++;
    }

    // Set the URLClassLoader
    ClassLoader loader = new URLClassLoader(urls);

    try {
      // Set the Class Object from loader
      Class<?> clazz = loader.loadClass(cname);

      // Reset the path to correct execution
      cnamePath = "";

      // Set the parameters list size
      Object[] objectParameters = new Object[parameters];
      {
        // Set the parameters list
        Class<?>[] classParameters = new Class[parameters];

        // Check the class parameter
        switch (parameters) {
        case 1:
          objectParameters[0] = val1;
          classParameters[0] = objectParameters[0].getClass();
          break;
        case 2:
          objectParameters[0] = val1;
          classParameters[0] = objectParameters[0].getClass();
          objectParameters[1] = val2;
          classParameters[1] = objectParameters[1].getClass();
          break;
        case 3:
          objectParameters[0] = val1;
          classParameters[0] = objectParameters[0].getClass();
          objectParameters[1] = val2;
          classParameters[1] = objectParameters[1].getClass();
          objectParameters[2] = val3;
          classParameters[2] = objectParameters[2].getClass();
          break;
        case 4:
          objectParameters[0] = val1;
          classParameters[0] = objectParameters[0].getClass();
          objectParameters[1] = val2;
          classParameters[1] = objectParameters[1].getClass();
          objectParameters[2] = val3;
          classParameters[2] = objectParameters[2].getClass();
          objectParameters[3] = val4;
          classParameters[3] = objectParameters[3].getClass();
          break;
        case 5:
          objectParameters[0] = val1;
          classParameters[0] = objectParameters[0].getClass();
          objectParameters[1] = val2;
          classParameters[1] = objectParameters[1].getClass();
          objectParameters[2] = val3;
          classParameters[2] = objectParameters[2].getClass();
          objectParameters[3] = val4;
          classParameters[3] = objectParameters[3].getClass();
          objectParameters[4] = val5;
          classParameters[4] = objectParameters[4].getClass();
          break;
        default:
          break;
        }

        try {
          // Find the correct function (has parameters)
          Method m = clazz.getDeclaredMethod(fname, classParameters);

          try {
            try {
              // Run the correct function (function definition)
              m.invoke(null, objectParameters);
            } catch (InvocationTargetException invocationEx) {
              System.out.println("InvocationTargetException: " + invocationEx.getMessage());
              invocationEx.printStackTrace();
            }
          } catch (IllegalAccessException accessEx) {
            System.out.println("IllegalAccessException: " + accessEx.getMessage());
          }
        } catch (NoSuchMethodException noMethodEx) {
          System.out.println("NoSuchMethodException: " + noMethodEx.getMessage());
        }
      }
    } catch (NoClassDefFoundError err) {
      String packageName = findPackageName(cname, cnamePath);

      String packageClassPath = findClassPathPackage(packageName, cnamePath);

      if (!packageClassPath.equals("")) {
        classpath += File.pathSeparator + packageClassPath;
      }

      if (!packageName.equals("")) {
        executePatternFunction(classpath, packageName, fname, parameters, val1, val2, val3, val4, val5);
      } else
        System.out.println("NoClassDefFoundError: " + err.getMessage());
    } catch (ClassNotFoundException notFoundEx) {
      System.out.println("ClassNotFoundException: " + notFoundEx.getMessage());
    }
  }

  /**
   * This function executes a function from the defined function in a class
   * 
   * @param classpath
   *          the classpath into "operatority system"
   * @param cname
   *          the class name
   * @param fname
   *          the function name
   * @param grid1
   *          the first integer parameter
   * @param grid2
   *          the second integer parameter
   * @param type
   *          the type of verification (a blank omits this parameter)
   * @return it returns a variable value
   */
  public static int executeVerifFKFunction(String classpath, String cname, String fname, int grid1, int grid2, char type) {
    if ((cname.length() >= 4) && (cname.substring(cname.length() - 4, cname.length()).equalsIgnoreCase(".jar"))) {
      // Find the main-class attribute
      cname = findJarMainClass(cname);
    }

    // Find the classname path
    String cnamePath = "";

    // Set the classpath list
    StringTokenizer st = new StringTokenizer(classpath, System.getProperty("path.separator"));

    // Set the file list
    File[] files = new File[st.countTokens()];

    // Set the URL list
    URL[] urls = new URL[st.countTokens()];

    // Set the index of file and url list
    int j = 0;

    // For every token
    while (st.hasMoreTokens()) {
      // Read the token
      String token = st.nextToken();

      // Set the file
      files[j] = new File(token);

      // If is the first token
      if (j == 0) {
        // Set the absolute path of the token
        cnamePath = files[j].getAbsolutePath();
      }

      try {
        // Set the token to URL
        urls[j] = files[j].toURI().toURL();
      } catch (MalformedURLException e) {
        System.out.println("MalformedURLException: " + e.getMessage());
      }

      // Increase the index of file and url
      j++;
    }

    // Set the URLClassLoader
    ClassLoader loader = new URLClassLoader(urls);

    try {
      // Set the Class Object from loader
      Class<?> clazz = loader.loadClass(cname);

      // Reset the path to correct execution
      cnamePath = "";

      // Set the parameters list size
      Object[] objectParameters;
      {
        // Set the parameters list
        Class<?>[] classParameters;

        // Set the parameters list
        if (type == ' ') {
          objectParameters = new Object[2];
          classParameters = new Class[2];

          objectParameters[0] = new Integer(grid1);
          classParameters[0] = objectParameters[0].getClass();
          objectParameters[1] = new Integer(grid2);
          classParameters[1] = objectParameters[1].getClass();
        } else {
          objectParameters = new Object[3];
          classParameters = new Class[3];

          objectParameters[0] = new Integer(grid1);
          classParameters[0] = objectParameters[0].getClass();
          objectParameters[1] = new Integer(grid2);
          classParameters[1] = objectParameters[1].getClass();
          objectParameters[2] = new Character(type);
          classParameters[2] = objectParameters[2].getClass();
        }

        try {
          // Find the correct function (has parameters)
          Method m = clazz.getDeclaredMethod(fname, classParameters);

          try {
            try {
              // Run the correct function (function definition) and return its values
              Integer result = (Integer) m.invoke(null, objectParameters);
              return result.intValue();
            } catch (InvocationTargetException invocationEx) {
              System.out.println("InvocationTargetException: " + invocationEx.getMessage());
              invocationEx.printStackTrace();
            }
          } catch (IllegalAccessException accessEx) {
            System.out.println("IllegalAccessException: " + accessEx.getMessage());
          }
        } catch (NoSuchMethodException noMethodEx) {
          System.out.println("NoSuchMethodException: " + noMethodEx.getMessage());
        }
      }
    } catch (NoClassDefFoundError err) {
      String packageName = findPackageName(cname, cnamePath);

      String packageClassPath = findClassPathPackage(packageName, cnamePath);

      if (!packageClassPath.equals("")) {
        classpath += File.pathSeparator + packageClassPath;
      }

      if (!packageName.equals("")) {
        return executeVerifFKFunction(classpath, packageName, fname, grid1, grid2, type);
      } else
        System.out.println("NoClassDefFoundError: " + err.getMessage());
    } catch (ClassNotFoundException notFoundEx) {
      System.out.println("ClassNotFoundException: " + notFoundEx.getMessage());
    }

    return 0;
  }

}
