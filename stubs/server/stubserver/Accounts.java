/* Stand-in server endpoints for accounts: register, log in, validation codes sent to an e-mail, password reset. */
package stubserver;

import static stubserver.StubServer.APP;
import static stubserver.StubServer.answer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Accounts {
	static class User {
		String userId, userName, password, phone, account;
	}

	private final StubServer server;
	private final Map<String, User> users = new LinkedHashMap<String, User>();
	/** e-mail → the code last sent to it */
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Random random = new Random();

	Accounts(StubServer server, User[] seed) {
		this.server = server;
		for (User user : seed) {
			users.put(user.userName, user);
		}
		server.on(APP + "api/register.json", this::register);
		server.on(APP + "api/login.json", this::logIn);
		server.on(APP + "api/sendValidationCode.json", this::sendCode);
		server.on(APP + "api/resetUserPwd.json", this::resetPassword);
	}

	private Object register(Map<String, String> params) {
		if (users.containsKey(params.get("userName"))) {
			return answer("success", false, "message", "用户名已被注册");
		}
		User user = new User();
		user.userId = String.valueOf(users.size() + 1);
		user.userName = params.get("userName");
		user.password = params.get("password");
		user.phone = params.get("phone");
		user.account = params.get("account");
		users.put(user.userName, user);
		return answer("success", true, "message", "注册成功");
	}

	private Object logIn(Map<String, String> params) {
		User user = users.get(params.get("userName"));
		if (user == null || !user.password.equals(params.get("password"))) {
			return answer("success", false, "message", "用户名或密码错误");
		}
		String token = UUID.randomUUID().toString();
		server.sessions.put(token, user.userId);
		return answer("success", true, "message", "登录成功", "userId", user.userId, "userName", user.userName,
				"phone", user.phone, "token", token);
	}

	private Object sendCode(Map<String, String> params) {
		User user = byAccount(params.get("account"));
		if (user == null) {
			return answer("success", "false", "message", "该邮箱未注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(user.account, code);
		return answer("success", "true", "message", "验证码已发送", "randomCode", code);
	}

	private Object resetPassword(Map<String, String> params) {
		User user = byAccount(params.get("account"));
		if (user == null || codes.remove(user.account) == null) {
			return answer("success", false, "message", "请先获取验证码");
		}
		user.password = params.get("password");
		return answer("success", true, "message", "密码已重置");
	}

	private User byAccount(String account) {
		for (User user : users.values()) {
			if (user.account.equals(account)) {
				return user;
			}
		}
		return null;
	}
}
