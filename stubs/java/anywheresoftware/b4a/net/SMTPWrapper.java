// Stand-in for the B4A Net library's SMTP client: the project only constructs it (zeevutils keeps
// one in a process global), so it holds no members.
package anywheresoftware.b4a.net;

public class SMTPWrapper {
}
