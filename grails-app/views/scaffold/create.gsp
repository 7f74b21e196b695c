<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>New ${resourceName}</title></head>
<body>
<h1>New ${resourceName}</h1>
<ul><% item.errors.fieldErrors.each { error -> %><li>${text.call(error.defaultMessage)}</li><% } %></ul>
<form action="/${controllerName}/save" method="post">
    <% fields.each { name -> %><label>${name} <input name="${name}" value="${text.call(item[name])}"></label><br>
    <% } %><button type="submit">Save</button>
</form>
</body>
</html>
