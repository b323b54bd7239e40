/*
 * Sends SOAP 1.1 requests to one web service endpoint and hands back each reply as raw text, which
 * callers treat as JSON. Each public method takes string arguments plus an operation name and
 * wraps each argument as a named string element under a request element named after that
 * operation. It posts the envelope over HTTP with an action made of the namespace and the
 * operation name, then stores the text result in one static field before returning it. The
 * endpoint comes from the portal.url system property, read when each instance is built, so the
 * property must be set before construction. main runs every operation once in a fixed order and
 * tries to parse each reply as a JSON object straight from that static field.
 */
package info.norvolor.stlawrence.webservice;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Holds no per-call state in instances; the three final fields are set per instance, and the only
 * thing shared between calls is the static reply field.
 */
public class ServiceSetPara {

	/**
	 * Namespace of every request element. The server's declared namespace has to equal this string
	 * exactly, trailing slash included, for it to recognise the request element and its children.
	 */
	final String NAMESPACE = "http://tempuri.org/";
	/**
	 * Evaluated when each instance is constructed, falling back to the default when the property
	 * is unset. Setting portal.url later does not move an existing instance, but every later new
	 * ServiceSetPara() picks up the new value.
	 */
	final String URL = System.getProperty("portal.url", "https://school-portal.example/Portal.asmx");
	final String SOAP_ACTION = "http://tempuri.org/";
	/**
	 * Shared by every instance and every method. Each call overwrites it, and each method returns
	 * it. A failed call sets it to an empty string.
	 */
	private static String responseJSON;

	/**
	 * Calls every operation once with literal strings as arguments and checks each reply's shape.
	 * No reply feeds a later call, so the calls are independent, and each blocks on the network in
	 * turn, so the run lasts as long as all requests in sequence.
	 */
	public static void main(String[] args) {

		// The return value is dropped; the check below reads the same text from the static field,
		// which this call has just set.
		new ServiceSetPara().JSONGENERATEOTP("Mobile", "orgname", "uid",
				"GenerateOTP");

		try {
			// This parses the static field, not a return value. After a failed call it is empty.
			// A reply that is not a JSON object, such as a JSON array or bare text, throws
			// JSONException here.
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			// Printing and carrying on means one bad reply does not skip the remaining calls.
			e.printStackTrace();

		}

		// OTP and GCM travel as plain string elements like the others; nothing on this path
		// formats or checks them before sending.
		new ServiceSetPara().JSONVERIFICATION("Mobile", "OTP", "uid", "GCM",
				"Role", "Verification");

		try {
			// Only the shape is checked: the parsed object is discarded and no key is read, so a
			// reply that parses as an object passes whatever its fields say.
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		// A new instance per call, so each one re-reads portal.url for its endpoint.
		new ServiceSetPara().JSONGETSTUDENTS("Mobile", "Role", "uid",
				"GetStudents");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		// Sends only two parameter elements, ID and Role, under a GetData element.
		new ServiceSetPara().JSONGETDATA("ID", "Role", "GetData");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		// Homework, Classwork and Assignment take the same seven values in the same order and
		// differ only in the operation name sent.
		new ServiceSetPara().JSONGETHOMEWORK("Type", "UID", "B_Code", "Medium",
				"Std", "Div", "Batch", "Homework");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETCLASSWORK("Type", "UID", "B_Code",
				"Medium", "Std", "Div", "Batch", "Classwork");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETASSIGNMENT("Type", "UID", "B_Code",
				"Medium", "Std", "Div", "Batch", "Assignment");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		// TOD and Notice send the same three elements; only the request element and the action
		// differ.
		new ServiceSetPara().JSONGETTOD("UID", "B_Code", "Medium", "TOD");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETNOTICE("UID", "B_Code", "Medium", "Notice");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		// The two arguments before the operation name go out as lowercase rollno and grno
		// elements; Attendance and Results further down send Grno and Rollno capitalised.
		new ServiceSetPara().JSONGETREMARKS("Type", "UID", "B_Code", "Medium",
				"Std", "Div", "Batch", "rollno", "grno", "Remarks");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETLECTURE("Type", "UID", "B_Code", "Medium",
				"Std", "Div", "Batch", "Uploadtype", "Lecture");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		// Exams takes just UID and B_Code, with no Medium.
		new ServiceSetPara().JSONGETEXAM("UID", "B_Code", "Exams");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETSYLLABUS("Type", "UID", "B_Code", "Medium",
				"Std", "Div", "Batch", "Exam", "Uploadtype", "Syllabus");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETEXAMTIMETABLE("Type", "UID", "B_Code",
				"Medium", "Std", "Div", "Batch", "Exam", "Uploadtype",
				"ExamTimetable");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETATTENDANCE("Type", "UID", "B_Code",
				"Medium", "Std", "Div", "Batch", "Grno", "Rollno", "Status",
				"Attendance");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETRESULTS("Type", "UID", "B_Code", "Medium",
				"Std", "Div", "Batch", "Grno", "Rollno", "Exam", "Uploadtype",
				"Results");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONSETSUGGESTION("Type", "UID", "B_Code",
				"B_Name", "Medium", "Org_name", "Batch", "Std", "Div", "Grno",
				"Rollno", "Name", "Mobile", "Subject", "Suggestion",
				"Suggestion");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETFEES("Type", "UID", "B_Code", "Medium",
				"Std", "Div", "Batch", "rollno", "grno", "Fees");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETBUSROUTE("UID", "B_Code", "Medium", "Bus");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara()
				.JSONGETMEALCALENDAR("UID", "B_Code", "Medium", "Meal");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETHOLIDAY("Type", "UID", "B_Code", "Medium",
				"Batch", "Holiday");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}
		new ServiceSetPara().JSONGETNOTICENEW("UID", "B_Code", "Type",
				"Medium", "Std", "Div", "Batch", "NoticeNew");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		// The server sees ViewCircularNew as the operation; the Java method name never reaches the
		// wire.
		new ServiceSetPara().JSONGETEMERGENCYNEW("UID", "B_Code", "Type",
				"Circular_For", "Medium", "Std", "Div", "Batch",
				"ViewCircularNew");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETSHAREDIMAGES("UID", "B_Code", "Type",
				"Medium", "Std", "Div", "Batch", "GetSharedImage");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		new ServiceSetPara().JSONGETPARENTPERMISSION("UID", "B_Code", "Type",
				"Medium", "Std", "Div", "Batch", "ParentPermission");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		// Its reply goes through the same JSON-object check as the fetching calls above.
		new ServiceSetPara().JSONINSERTPARENTDEC("UID", "B_Code", "Username",
				"Decision", "Stud_Id", "Notice_Id", "Expiry",
				"InsertParentDecision");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

		// GetPhotoslis is sent exactly as written as the request element and action suffix.
		new ServiceSetPara().JSONGETSTDPHOTO("ID", "Std", "Div",
				"GetPhotoslis");

		try {
			new JSONObject(responseJSON);

		} catch (JSONException e) {
			e.printStackTrace();

		}

	}

	public String JSONGENERATEOTP(String Mobile, String orgname, String uid,
			String methodName) {

		// methodName names both this request element and, below, the action suffix, so the two
		// always agree on one operation.
		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo MobileInfo = new PropertyInfo();
		PropertyInfo orgnameInfo = new PropertyInfo();
		PropertyInfo uidInfo = new PropertyInfo();

		// These names become XML element names, which are case-sensitive, so they must match the
		// server's parameter names exactly, including the lowercase orgname and uid.
		MobileInfo.setName("Mobile");
		MobileInfo.setValue(Mobile);
		MobileInfo.setType(String.class);

		orgnameInfo.setName("orgname");
		orgnameInfo.setValue(orgname);
		orgnameInfo.setType(String.class);

		uidInfo.setName("uid");
		uidInfo.setValue(uid);
		uidInfo.setType(String.class);

		// Child elements are written in the order added, so the request lists Mobile, orgname,
		// uid.
		soapRequest.addProperty(MobileInfo);
		soapRequest.addProperty(orgnameInfo);
		soapRequest.addProperty(uidInfo);

		// A SOAP 1.1 envelope, the version that carries its action in the SOAPAction HTTP header
		// sent by the call below.
		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// The dotNet flag switches ksoap2 to the element layout ASP.NET services read for
		// parameters; the same two lines recur in every method.
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		// A new transport object per call, pointed at this instance's URL.
		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			// Blocks until the HTTP exchange finishes; on success the envelope holds the parsed
			// response body.
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			// The cast expects the operation to return one simple value, the JSON text; a
			// structured result fails the cast, and a null result fails at toString, both ending
			// in the catch.
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			// Each successful reply is also echoed to standard output, however large.
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			// Every failure here is printed and swallowed: network errors, SOAP faults and the
			// cast above. The method then returns an empty string, never an earlier call's reply.
			e.printStackTrace();
			responseJSON = "";
		}

		// A failed call never throws. Its empty reply is not JSON and matches no expected text,
		// so callers take their error path.
		return responseJSON;
	}

	/**
	 * Sends Mobile, OTP, uid, GCM and Role, in that order, and returns the reply text; main calls
	 * it with operation Verification. Mobile and uid use the same element names as in
	 * JSONGENERATEOTP, so the same values can be passed to both.
	 */
	public String JSONVERIFICATION(String Mobile, String OTP, String uid,
			String GCM, String Role, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo MobileInfo = new PropertyInfo();
		PropertyInfo OTPInfo = new PropertyInfo();
		PropertyInfo uidInfo = new PropertyInfo();
		PropertyInfo GCMInfo = new PropertyInfo();
		PropertyInfo RoleInfo = new PropertyInfo();

		MobileInfo.setName("Mobile");
		MobileInfo.setValue(Mobile);
		MobileInfo.setType(String.class);

		// OTP is sent exactly as given; it is not trimmed or checked here.
		OTPInfo.setName("OTP");
		OTPInfo.setValue(OTP);
		OTPInfo.setType(String.class);

		uidInfo.setName("uid");
		uidInfo.setValue(uid);
		uidInfo.setType(String.class);

		GCMInfo.setName("GCM");
		GCMInfo.setValue(GCM);
		GCMInfo.setType(String.class);

		RoleInfo.setName("Role");
		RoleInfo.setValue(Role);
		RoleInfo.setType(String.class);

		// Order on the wire is Mobile, OTP, uid, GCM, Role, matching the setup above.
		soapRequest.addProperty(MobileInfo);
		soapRequest.addProperty(OTPInfo);
		soapRequest.addProperty(uidInfo);
		soapRequest.addProperty(GCMInfo);
		soapRequest.addProperty(RoleInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// Without this flag the parameters would be written in ksoap2's default layout rather than
		// the one set for every other method.
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			// If the service answers with a SOAP fault, getResponse throws it and the catch turns
			// it into an empty string.
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		// The value returned is read from the static field after the assignment above; with one
		// call at a time, as in main, that is this call's own reply.
		return responseJSON;
	}

	/**
	 * Sends Mobile, Role and uid, in that order, and returns the reply text. Its first and last
	 * elements share names with JSONGENERATEOTP's, but the middle one is Role rather than orgname.
	 */
	public String JSONGETSTUDENTS(String Mobile, String Role, String uid,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo MobileInfo = new PropertyInfo();
		PropertyInfo RoleInfo = new PropertyInfo();
		PropertyInfo uidInfo = new PropertyInfo();

		MobileInfo.setName("Mobile");
		MobileInfo.setValue(Mobile);
		MobileInfo.setType(String.class);

		// Role is also sent by JSONVERIFICATION and JSONGETDATA under the same element name.
		RoleInfo.setName("Role");
		RoleInfo.setValue(Role);
		RoleInfo.setType(String.class);

		uidInfo.setName("uid");
		uidInfo.setValue(uid);
		uidInfo.setType(String.class);

		// Role sits between Mobile and uid on the wire, matching the parameter list.
		soapRequest.addProperty(MobileInfo);
		soapRequest.addProperty(RoleInfo);
		soapRequest.addProperty(uidInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			// toString on a SoapPrimitive gives its raw text, so the JSON arrives unparsed and
			// callers parse it themselves.
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			// Replaces any earlier reply in the static field, so a later read of the field cannot
			// pick up stale data from another method.
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Smallest request with parameters beyond one: two elements, ID then Role; returns the reply
	 * text, or an empty string on any failure.
	 */
	public String JSONGETDATA(String ID, String Role, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo IDInfo = new PropertyInfo();
		PropertyInfo RoleInfo = new PropertyInfo();

		// The element is ID in capitals, unlike the uid of the OTP methods; case must match the
		// server.
		IDInfo.setName("ID");
		IDInfo.setValue(ID);
		IDInfo.setType(String.class);

		RoleInfo.setName("Role");
		RoleInfo.setValue(Role);
		RoleInfo.setType(String.class);

		soapRequest.addProperty(IDInfo);
		soapRequest.addProperty(RoleInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends seven elements, Type, UID, B_Code, Medium, Std, Div and Batch, in that order, and
	 * returns the reply text. JSONGETCLASSWORK and JSONGETASSIGNMENT build the identical request,
	 * so the only difference on the wire is methodName.
	 */
	public String JSONGETHOMEWORK(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();

		// Type leads here; in JSONGETNOTICENEW and the methods modelled on it, Type comes third,
		// after UID and B_Code.
		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Adding a parameter needs its own PropertyInfo and an addProperty call here, at the
		// position the server expects.
		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Builds the same seven-element request as JSONGETHOMEWORK; main passes Classwork as the
	 * operation name.
	 */
	public String JSONGETCLASSWORK(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Same seven children in the same order as JSONGETHOMEWORK, so a change to one request's
		// layout has to be repeated in the other copies.
		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the empty string replaces whatever reply the previous method left in the
			// static field.
			responseJSON = "";
		}

		return responseJSON;
	}

	public String JSONGETASSIGNMENT(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Type, UID, B_Code, Medium, Std, Div, Batch on the wire, identical to the two methods
		// above.
		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			// A SoapPrimitive result is expected here as in every method; an Assignment operation
			// that returned a structured object would come back as an empty string.
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends UID, B_Code and Medium and returns the reply text. JSONGETNOTICE, JSONGETBUSROUTE and
	 * JSONGETMEALCALENDAR send the same three elements in the same order, so only methodName tells
	 * them apart.
	 */
	public String JSONGETTOD(String UID, String B_Code, String Medium,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();

		// UID is upper case here, unlike the uid element of the OTP and student methods.
		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		// Three children, UID, B_Code, Medium, in parameter order.
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Three-element request identical in shape to JSONGETTOD; main sends it as Notice, while
	 * JSONGETNOTICENEW below sends a wider seven-element request.
	 */
	public String JSONGETNOTICE(String UID, String B_Code, String Medium,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		// Order on the wire: UID, B_Code, Medium.
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			// An empty result here cannot be told apart from a server that replied with empty
			// text.
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends the seven elements of the Homework request plus rollno and grno, nine in all, and
	 * returns the reply text. JSONGETFEES builds the same nine elements.
	 */
	public String JSONGETREMARKS(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch,
			String rollno, String grno, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();
		PropertyInfo rollnoInfo = new PropertyInfo();
		PropertyInfo grnoInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// rollno and grno are lower case in this request, while JSONGETATTENDANCE and
		// JSONGETRESULTS send Grno and Rollno, in the opposite order; each must match its own
		// operation's parameter names.
		rollnoInfo.setName("rollno");
		rollnoInfo.setValue(rollno);
		rollnoInfo.setType(String.class);

		grnoInfo.setName("grno");
		grnoInfo.setValue(grno);
		grnoInfo.setType(String.class);

		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);
		// rollno goes before grno on the wire, which is also the parameter order; main passes
		// rollno then grno.
		soapRequest.addProperty(rollnoInfo);
		soapRequest.addProperty(grnoInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends the seven Homework elements followed by Uploadtype, eight in all, and returns the
	 * reply text.
	 */
	public String JSONGETLECTURE(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch,
			String Uploadtype, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();
		PropertyInfo UploadtypeInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Uploadtype is the only element this request adds to the Homework shape.
		UploadtypeInfo.setName("Uploadtype");
		UploadtypeInfo.setValue(Uploadtype);
		UploadtypeInfo.setType(String.class);

		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);
		// Uploadtype goes last, after Batch.
		soapRequest.addProperty(UploadtypeInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends only UID and B_Code, with no Medium, and returns the reply text; main calls it with
	 * Exams.
	 */
	public String JSONGETEXAM(String UID, String B_Code, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		// Two children, UID then B_Code.
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends the seven Homework elements, then Exam and Uploadtype, nine in all, and returns the
	 * reply text; JSONGETEXAMTIMETABLE builds the identical request.
	 */
	public String JSONGETSYLLABUS(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch, String Exam,
			String Uploadtype, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();
		PropertyInfo ExamInfo = new PropertyInfo();
		PropertyInfo UploadtypeInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Exam sits before Uploadtype on the wire, so the two strings must be passed in that
		// order.
		ExamInfo.setName("Exam");
		ExamInfo.setValue(Exam);
		ExamInfo.setType(String.class);

		UploadtypeInfo.setName("Uploadtype");
		UploadtypeInfo.setValue(Uploadtype);
		UploadtypeInfo.setType(String.class);

		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);
		// Exam and Uploadtype close the request, after Batch.
		soapRequest.addProperty(ExamInfo);
		soapRequest.addProperty(UploadtypeInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	public String JSONGETEXAMTIMETABLE(String Type, String UID,
			String B_Code, String Medium, String Std, String Div,
			String Batch, String Exam, String Uploadtype, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();
		PropertyInfo ExamInfo = new PropertyInfo();
		PropertyInfo UploadtypeInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		ExamInfo.setName("Exam");
		ExamInfo.setValue(Exam);
		ExamInfo.setType(String.class);

		UploadtypeInfo.setName("Uploadtype");
		UploadtypeInfo.setValue(Uploadtype);
		UploadtypeInfo.setType(String.class);

		// Type, UID, B_Code, Medium, Std, Div, Batch, Exam, Uploadtype on the wire.
		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);
		soapRequest.addProperty(ExamInfo);
		soapRequest.addProperty(UploadtypeInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			// A new connection and envelope per call, as elsewhere; nothing from the Syllabus
			// request is reused.
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends the seven Homework elements, then Grno, Rollno and Status, ten in all, and returns the
	 * reply text.
	 */
	public String JSONGETATTENDANCE(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch, String Grno,
			String Rollno, String Status, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();
		PropertyInfo GrnoInfo = new PropertyInfo();
		PropertyInfo RollnoInfo = new PropertyInfo();
		PropertyInfo StatusInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Grno comes before Rollno here, the reverse of the rollno, grno order in JSONGETREMARKS
		// and JSONGETFEES.
		GrnoInfo.setName("Grno");
		GrnoInfo.setValue(Grno);
		GrnoInfo.setType(String.class);

		RollnoInfo.setName("Rollno");
		RollnoInfo.setValue(Rollno);
		RollnoInfo.setType(String.class);

		// Status is the only element sent by no other method in this class.
		StatusInfo.setName("Status");
		StatusInfo.setValue(Status);
		StatusInfo.setType(String.class);

		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);
		soapRequest.addProperty(GrnoInfo);
		soapRequest.addProperty(RollnoInfo);
		// Ten children; Status closes the request after Rollno.
		soapRequest.addProperty(StatusInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Largest read request: the seven Homework elements, then Grno, Rollno, Exam and Uploadtype,
	 * eleven in all; returns the reply text.
	 */
	public String JSONGETRESULTS(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch, String Grno,
			String Rollno, String Exam, String Uploadtype, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();
		PropertyInfo GrnoInfo = new PropertyInfo();
		PropertyInfo RollnoInfo = new PropertyInfo();
		PropertyInfo ExamInfo = new PropertyInfo();
		PropertyInfo UploadtypeInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Capitalised Grno and Rollno, as in JSONGETATTENDANCE, not the lowercase pair of
		// JSONGETREMARKS.
		GrnoInfo.setName("Grno");
		GrnoInfo.setValue(Grno);
		GrnoInfo.setType(String.class);

		RollnoInfo.setName("Rollno");
		RollnoInfo.setValue(Rollno);
		RollnoInfo.setType(String.class);

		ExamInfo.setName("Exam");
		ExamInfo.setValue(Exam);
		ExamInfo.setType(String.class);

		UploadtypeInfo.setName("Uploadtype");
		UploadtypeInfo.setValue(Uploadtype);
		UploadtypeInfo.setType(String.class);

		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);
		soapRequest.addProperty(GrnoInfo);
		soapRequest.addProperty(RollnoInfo);
		// Exam and Uploadtype follow Rollno, the same tail as the Syllabus request.
		soapRequest.addProperty(ExamInfo);
		soapRequest.addProperty(UploadtypeInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends fifteen elements and returns the reply text. main passes Suggestion both as the value
	 * of the Suggestion element and as methodName, so the request element, its last child and the
	 * action suffix all read Suggestion.
	 */
	public String JSONSETSUGGESTION(String Type, String UID, String B_Code,
			String B_Name, String Medium, String Org_name, String Batch,
			String Std, String Div, String Grno, String Rollno, String Name,
			String Mobile, String Subject, String Suggestion,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo B_NameInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo Org_nameInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo GrnoInfo = new PropertyInfo();
		PropertyInfo RollnoInfo = new PropertyInfo();
		PropertyInfo NameInfo = new PropertyInfo();
		PropertyInfo MobileInfo = new PropertyInfo();
		PropertyInfo SubjectInfo = new PropertyInfo();
		PropertyInfo SuggestionInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		B_NameInfo.setName("B_Name");
		B_NameInfo.setValue(B_Name);
		B_NameInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		Org_nameInfo.setName("Org_name");
		Org_nameInfo.setValue(Org_name);
		Org_nameInfo.setType(String.class);

		// Std and Div are set up before Batch here and added in that order below, so the wire
		// order differs from the parameter list, where Batch comes before Std.
		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		GrnoInfo.setName("Grno");
		GrnoInfo.setValue(Grno);
		GrnoInfo.setType(String.class);

		RollnoInfo.setName("Rollno");
		RollnoInfo.setValue(Rollno);
		RollnoInfo.setType(String.class);

		// Mobile is sent under the same element name as in the OTP, verification and student
		// requests.
		NameInfo.setName("Name");
		NameInfo.setValue(Name);
		NameInfo.setType(String.class);

		MobileInfo.setName("Mobile");
		MobileInfo.setValue(Mobile);
		MobileInfo.setType(String.class);

		SubjectInfo.setName("Subject");
		SubjectInfo.setValue(Subject);
		SubjectInfo.setType(String.class);

		SuggestionInfo.setName("Suggestion");
		SuggestionInfo.setValue(Suggestion);
		SuggestionInfo.setType(String.class);

		// Wire order: Type, UID, B_Code, B_Name, Medium, Org_name, Std, Div, Batch, Grno, Rollno,
		// Name, Mobile, Subject, Suggestion. Positional arguments follow the parameter list, not
		// this order.
		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(B_NameInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(Org_nameInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);
		soapRequest.addProperty(GrnoInfo);
		soapRequest.addProperty(RollnoInfo);
		soapRequest.addProperty(NameInfo);
		soapRequest.addProperty(MobileInfo);
		soapRequest.addProperty(SubjectInfo);
		soapRequest.addProperty(SuggestionInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed send returns an empty string with no exception, so the caller cannot tell
			// from the return value whether the server received anything.
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Same nine-element request as JSONGETREMARKS, with lowercase rollno and grno; main sends it
	 * as Fees.
	 */
	public String JSONGETFEES(String Type, String UID, String B_Code,
			String Medium, String Std, String Div, String Batch,
			String rollno, String grno, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();
		PropertyInfo rollnoInfo = new PropertyInfo();
		PropertyInfo grnoInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Lowercase rollno and grno, matching JSONGETREMARKS rather than JSONGETATTENDANCE.
		rollnoInfo.setName("rollno");
		rollnoInfo.setValue(rollno);
		rollnoInfo.setType(String.class);

		grnoInfo.setName("grno");
		grnoInfo.setValue(grno);
		grnoInfo.setType(String.class);

		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);
		// rollno then grno on the wire, after Batch.
		soapRequest.addProperty(rollnoInfo);
		soapRequest.addProperty(grnoInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Three-element UID, B_Code, Medium request, like JSONGETTOD; main sends it as Bus.
	 */
	public String JSONGETBUSROUTE(String UID, String B_Code, String Medium,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		// Same three children in the same order as JSONGETTOD and JSONGETNOTICE.
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Same three-element request again; main sends it as Meal.
	 */
	public String JSONGETMEALCALENDAR(String UID, String B_Code,
			String Medium, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		// UID, B_Code, Medium on the wire.
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends Type, UID, B_Code, Medium and Batch, five elements with no Std or Div, and returns the
	 * reply text.
	 */
	public String JSONGETHOLIDAY(String Type, String UID, String B_Code,
			String Medium, String Batch, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		// Batch follows Medium directly here because Std and Div are not sent.
		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Five children in parameter order.
		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(BatchInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends UID, B_Code, Type, Medium, Std, Div and Batch and returns the reply text. It carries
	 * the same seven names as JSONGETHOMEWORK but with Type third, so the first argument here is
	 * UID, not Type.
	 */
	public String JSONGETNOTICENEW(String UID, String B_Code, String Type,
			String Medium, String Std, String Div, String Batch,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Wire order matches the parameter list: UID, B_Code, Type, then the remaining four.
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends UID, B_Code, Type, Circular_For, Medium, Std, Div and Batch, eight elements, and
	 * returns the reply text. main calls it with ViewCircularNew, so the operation name on the
	 * wire does not follow the Java method's name.
	 */
	public String JSONGETEMERGENCYNEW(String UID, String B_Code, String Type,
			String Circular_For, String Medium, String Std, String Div,
			String Batch, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo Circular_ForInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		// Circular_For is the only element this request adds to the NoticeNew shape, placed right
		// after Type.
		Circular_ForInfo.setName("Circular_For");
		Circular_ForInfo.setValue(Circular_For);
		Circular_ForInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Eight children; Circular_For sits between Type and Medium.
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(Circular_ForInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Same seven-element request as JSONGETNOTICENEW, UID first and Type third; main sends it as
	 * GetSharedImage.
	 */
	public String JSONGETSHAREDIMAGES(String UID, String B_Code, String Type,
			String Medium, String Std, String Div, String Batch,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// UID, B_Code, Type, Medium, Std, Div, Batch on the wire.
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Another request with the JSONGETNOTICENEW element set and order; main sends it as
	 * ParentPermission.
	 */
	public String JSONGETPARENTPERMISSION(String UID, String B_Code,
			String Type, String Medium, String Std, String Div, String Batch,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo TypeInfo = new PropertyInfo();
		PropertyInfo MediumInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();
		PropertyInfo BatchInfo = new PropertyInfo();

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		TypeInfo.setName("Type");
		TypeInfo.setValue(Type);
		TypeInfo.setType(String.class);

		MediumInfo.setName("Medium");
		MediumInfo.setValue(Medium);
		MediumInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		BatchInfo.setName("Batch");
		BatchInfo.setValue(Batch);
		BatchInfo.setType(String.class);

		// Same order as JSONGETNOTICENEW, so both accept arguments in the same positions.
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(TypeInfo);
		soapRequest.addProperty(MediumInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);
		soapRequest.addProperty(BatchInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends UID, B_Code, Username, Decision, Stud_Id, Notice_Id and Expiry and returns the reply
	 * text. On failure the caller gets an empty string, and nothing here shows whether the server
	 * acted on the request before the failure.
	 */
	public String JSONINSERTPARENTDEC(String UID, String B_Code,
			String Username, String Decision, String Stud_Id,
			String Notice_Id, String Expiry, String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo UIDInfo = new PropertyInfo();
		PropertyInfo B_CodeInfo = new PropertyInfo();
		PropertyInfo UsernameInfo = new PropertyInfo();
		PropertyInfo DecisionInfo = new PropertyInfo();
		PropertyInfo Stud_IdInfo = new PropertyInfo();
		PropertyInfo Notice_IdInfo = new PropertyInfo();
		PropertyInfo ExpiryInfo = new PropertyInfo();

		UIDInfo.setName("UID");
		UIDInfo.setValue(UID);
		UIDInfo.setType(String.class);

		B_CodeInfo.setName("B_Code");
		B_CodeInfo.setValue(B_Code);
		B_CodeInfo.setType(String.class);

		UsernameInfo.setName("Username");
		UsernameInfo.setValue(Username);
		UsernameInfo.setType(String.class);

		// Decision and Expiry are passed through as strings; any format the server expects has to
		// be produced by the caller.
		DecisionInfo.setName("Decision");
		DecisionInfo.setValue(Decision);
		DecisionInfo.setType(String.class);

		Stud_IdInfo.setName("Stud_Id");
		Stud_IdInfo.setValue(Stud_Id);
		Stud_IdInfo.setType(String.class);

		Notice_IdInfo.setName("Notice_Id");
		Notice_IdInfo.setValue(Notice_Id);
		Notice_IdInfo.setType(String.class);

		ExpiryInfo.setName("Expiry");
		ExpiryInfo.setValue(Expiry);
		ExpiryInfo.setType(String.class);

		// Seven children in parameter order, UID first and Expiry last.
		soapRequest.addProperty(UIDInfo);
		soapRequest.addProperty(B_CodeInfo);
		soapRequest.addProperty(UsernameInfo);
		soapRequest.addProperty(DecisionInfo);
		soapRequest.addProperty(Stud_IdInfo);
		soapRequest.addProperty(Notice_IdInfo);
		soapRequest.addProperty(ExpiryInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseJSON = "";
		}

		return responseJSON;
	}

	/**
	 * Sends ID, Std and Div and returns the reply text; like JSONGETDATA it uses an ID element
	 * rather than UID.
	 */
	public String JSONGETSTDPHOTO(String ID, String Std, String Div,
			String methodName) {

		SoapObject soapRequest = new SoapObject(NAMESPACE, methodName);

		PropertyInfo IDInfo = new PropertyInfo();
		PropertyInfo StdInfo = new PropertyInfo();
		PropertyInfo DivInfo = new PropertyInfo();

		IDInfo.setName("ID");
		IDInfo.setValue(ID);
		IDInfo.setType(String.class);

		StdInfo.setName("Std");
		StdInfo.setValue(Std);
		StdInfo.setType(String.class);

		DivInfo.setName("Div");
		DivInfo.setValue(Div);
		DivInfo.setType(String.class);

		// Three children, ID, Std, Div, in parameter order.
		soapRequest.addProperty(IDInfo);
		soapRequest.addProperty(StdInfo);
		soapRequest.addProperty(DivInfo);

		SoapSerializationEnvelope soapSEnvelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		soapSEnvelope.dotNet = true;
		soapSEnvelope.setOutputSoapObject(soapRequest);

		HttpTransportSE transportSE = new HttpTransportSE(URL);

		try {
			transportSE.call(SOAP_ACTION + methodName, soapSEnvelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive) soapSEnvelope
					.getResponse();
			responseJSON = soapPrimitive.toString();
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			// Same fallback as every method: the static field and the return value become an empty
			// string.
			responseJSON = "";
		}

		return responseJSON;
	}
}
