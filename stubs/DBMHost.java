/*
 * STAND-IN for the host modelling tool's side of a plug-in run: a short host example.
 *
 * The host opens a project, runs a plug-in through DBMClassLoader.executeClass (which calls the
 * plug-in's runDBM()), keeps the project open while the plug-in's windows are up, then saves it.
 *
 * Usage: DBMHost <plug-in class path> <plug-in class or jar> [<project file>]
 * Without a project file, the plug-in runs with no current project.
 */
import java.awt.Window;
import java.io.IOException;
import java.util.Arrays;

import com.velvivo.jidbm.DBMClassLoader;
import com.velvivo.jidbm.DBMLibrary;
import com.velvivo.jidbm.DBMProject;

public class DBMHost {

  public static void main(String[] args) throws IOException, InterruptedException {
    if (args.length < 2 || args.length > 3) {
      System.out.println("Usage: DBMHost <plug-in class path> <plug-in class or jar> [<project file>]");
      System.exit(1);
    }
    DBMLibrary lib = new DBMLibrary();
    DBMProject project = args.length == 3 ? lib.loadDBMProject(args[2]) : null;
    DBMClassLoader.executeClass(args[0], args[1]);
    while (Arrays.stream(Window.getWindows()).anyMatch(Window::isShowing)) {
      Thread.sleep(200);
    }
    if (project != null) {
      lib.unloadLUN(project.getProjectIdentifier(), args[2]);
      System.out.println("Project saved in " + args[2]);
    }
    System.exit(0);
  }
}
