// The workflow pages' script (the panel, the task entrances, the detail's active tasks; ask.jspf, answer.jspf and pay.jspf for the
// other pages): the page sets uuid (its user session) and has a msg element; the pages that are no task's set toWorklist false.
// call sends an action with the given values as the pages' forms do and gives its answer; where it answers an error page, the page
// shows its message and the script stops there (the event that ran it goes no further: a form is not sent).
function call(action, method, values) {
	var p = new URLSearchParams(values), x = new XMLHttpRequest();
	p.set("method", method);
	p.set("__usersession_uuid", uuid);
	x.open("POST", action, false);
	x.send(p);
	return answerOf(x.responseText, x.status, method);
}

// An action's answer (its text and HTTP status); where it is an error page, the page shows its message and the script stops there
// (also for an answer the page got otherwise: fillData.jspf).
function answerOf(text, status, method) {
	var error = new DOMParser().parseFromString(text, "text/html").getElementById("message");
	if (error || status != 200) {
		if (window.event) window.event.preventDefault();
		say(error ? error.textContent : "HTTP " + status);
		throw new Error(method);
	}
	return text.trim();
}

// A link's action that answers nothing (the system monitor's trace switches and deletions) sent, and what was done said.
function done(link, text) {
	var p = new URL(link).searchParams;
	call(link.split("?")[0], p.get("method"), p);
	say(text);
	return false;
}

// A message in the page's msg element (an alert on a page without one), each detail a line below it, and on a task's page the way
// back to the work list (and to this page, refreshed).
function say(text, details, refresh) {
	var msg = document.getElementById("msg");
	if (!msg) return alert(text);
	msg.textContent = text;
	for (var i = 0; details && i < details.length; i++) {
		msg.appendChild(document.createElement("br"));
		msg.appendChild(document.createTextNode(details[i]));
	}
	if (window.toWorklist === false) return;
	msg.insertAdjacentHTML("beforeend", " <a href=\"worklist.do?method=fwDispAllWorklistRes&__usersession_uuid=" + uuid + "\">待办任务</a>");
	if (refresh) {
		msg.insertAdjacentHTML("beforeend", " <a href=\"" + location.href + "\">刷新</a>");
	}
}

// Opens a task through its entrance, which checks it is still active and the user's to do.
function openTask(tid, frame) {
	location.href = "process.do?method=" + (frame ? "forwardDoTaskWithFrameEntrance" : "forwardDoTaskWithoutFrameEntrance") + "&tid=" + tid + "&__usersession_uuid=" + uuid;
}

// After a task is worked: the flow token's task to open, its tasks to choose from, or its message.
function token(t, piid) {
	if (t.tidToOpen) {
		openTask(t.tidToOpen);
	} else if (t.worklist.length) {
		location.href = "flowToken.do?method=fwBeaconMultiWorklist&piid=" + piid + "&worklist=" + encodeURIComponent(JSON.stringify(t.worklist)) + "&__usersession_uuid=" + uuid;
	} else {
		say(t.msgText, t.msgDetail.map(function(d) { return d.msgDetail; }));
	}
}

// The user's next task of a process (gettask_code, gettask_info): one to open, several to choose from, or why there is none.
function nextTask(answer, piid, frame) {
	var info = JSON.parse(answer.gettask_info), code = answer.gettask_code;
	if (info.tid) {
		openTask(info.tid, frame);
	} else if (code == "7") {
		location.href = "worklistAboutEid.do?method=fwBeaconMultiWorklist&piid=" + piid + "&eid=" + piid + "&__usersession_uuid=" + uuid;
	} else {
		say({ "2": "此任务仍在您的待办中。", "3": "您在本业务中已没有待办任务。", "9": "您在本业务中已没有待办任务。", "4": "业务已结束。", "6": "业务已结束。" }[code]);
	}
}
