/*
 * Small DOM helpers for parsing XML bytes into a Document and reading it through slash-separated
 * paths of child element names. selectNodes does the path walk, and selectSingleNode and isExist
 * build on it; getNodeText and getAttributes read a single node.
 */
package com.garlevel.adssdk;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtil {

    public static boolean isExist(Node xels2, String path) {

        // Any exception during the lookup is discarded and reported as false.
        try {
            Node xels = selectSingleNode(xels2, path);
            if (xels != null) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }

    public static ArrayList<Attribute> getAttributes(Node xels) {
        ArrayList<Attribute> attributes = new ArrayList<Attribute>();
        // DOM returns null attributes for non-element nodes, so the node passed in should be an
        // element.
        NamedNodeMap namedNodeMap = xels.getAttributes();
        int count = namedNodeMap.getLength();
        for (int i = 0; i < count; i++) {
            Node value = namedNodeMap.item(i);
            attributes.add(new Attribute(value.getNodeName(), value
                    .getNodeValue()));

        }

        return attributes;
    }

    static public Node[] selectNodes(Node parant, String path) {
        // Only one leading and one trailing slash are removed, so "/a/b/" becomes "a/b" and splits
        // into a and b.
        if (path.startsWith("/")) {
            path = path.substring(1);
        }

        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        String list[] = path.split("/");

        Node node;
        ArrayList<Node> nodeGroup = new ArrayList<Node>();
        nodeGroup.add(parant);
        ArrayList<Node> internaList = new ArrayList<Node>();

        // walk the path one level at a time, matching child names case-insensitively
        for (int counter = 0; counter < list.length; counter++) {
            Iterator<Node> iterator = nodeGroup.iterator();
            while (iterator.hasNext()) {
                Node anode = iterator.next();
                NodeList nodelist = anode.getChildNodes();
                int size = nodelist.getLength();
                for (int i = 0; i < size; i++) {
                    node = nodelist.item(i);
                    String data = node.getNodeName();
                    if (data.equalsIgnoreCase(list[counter])) {
                        internaList.add(node);
                    }
                }

            }

            // removeAll with the list itself empties it; the working list is then swapped in and
            // cleared so it can be reused for the next level.
            nodeGroup.removeAll(nodeGroup);
            nodeGroup.addAll(internaList);
            internaList.removeAll(internaList);
        }
        Node nodes[] = new Node[nodeGroup.size()];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = nodeGroup.get(i);
        }

        return nodes;
    }

    static public String getNodeText(Node node) {
        NodeList nodelist = node.getChildNodes();
        int size = nodelist.getLength();

        StringBuffer nodetest = new StringBuffer();

        for (int i = 0; i < size; i++) {
            Node text = nodelist.item(i);

            // Only direct text children are joined, so text inside nested elements or CDATA
            // sections is not included.
            if (text.getNodeName().equals("#text")) {
                nodetest.append(text.getNodeValue());
            }
        }

        return nodetest.toString();
    }

    static public Node selectSingleNode(Node parant, String path) {

        Node nodes[] = selectNodes(parant, path);

        // Returns the first match in document order, or null when the path matches nothing.
        if ((nodes == null) || (nodes.length <= 0)){
            return null;
        }

        return nodes[0];
    }

    public static Document getXmlDocument(byte[] stringData) throws Exception {

        DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory
                .newInstance();
        // Entity references are not expanded, and external general and parameter entities are
        // turned off when the parser supports those features.
        documentbuilderfactory.setExpandEntityReferences(false);
        try {
            documentbuilderfactory.setFeature(
                    "http://xml.org/sax/features/external-general-entities", false);
            documentbuilderfactory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // the parser does not support these features
        }
        DocumentBuilder documentbuilder = documentbuilderfactory
                .newDocumentBuilder();
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(
                stringData);

        // Parse and configuration errors are passed to the caller.
        return documentbuilder.parse(bytearrayinputstream);
    }
}
